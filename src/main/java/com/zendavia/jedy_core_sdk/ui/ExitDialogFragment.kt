/*
 * Bottom-sheet exit dialog that shows zendavia_dialog_fragment_exit and gives its exit button a
 * DialogClickListener built with this fragment and code 0.
 */
package com.zendavia.jedy_core_sdk.ui

import android.os.Bundle
import android.view.View
import com.example.voicewali.R
import app.dialog.DialogClickListener
import com.zendavia.jedy_core_sdk.ui.base.BaseBottomSheetDialogFragment
import com.zendavia.jedy_core_sdk.ui.base.ExitDialogBinding

class ExitDialogFragment : BaseBottomSheetDialogFragment<ExitDialogBinding>() {

    companion object {
        /**
         * The class name plus ".TAG" gives callers a fixed, class-unique name for finding or
         * adding this fragment.
         */
        val TAG: String = ExitDialogFragment::class.java.name.plus(".TAG")
    }

    override val layoutResId: Int
        get() = R.layout.zendavia_dialog_fragment_exit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            exitButton.setOnClickListener(
                DialogClickListener(this@ExitDialogFragment, 0)
            )
        }
    }
}
