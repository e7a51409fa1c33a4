/*
 * Routes a click on a conversation row, by its click type, to speech playback, a clipboard copy or
 * multi-selection. The fragment supplies the view model, the adapter and the binding, and the
 * handler keeps no state of its own. Selection counts are read from the adapter's
 * selectedPositions after toggleItem or selectItem has run.
 */
package app.translation2

import app.util2.copyToClipboard
import androidx.fragment.app.FragmentActivity
import com.example.voicewali.room.entity.ConversationRecord
import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment
import com.google.android.material.textview.MaterialTextView
import enums.ConversationClickType
import app.ids.StringIds
import app.util.ToastUtils

class ConversationClickHandler2(
    private val fragment: ConversationFragment,
    private val activity: FragmentActivity,
) : (ConversationRecord?, Int, ConversationClickType) -> Unit {

    override fun `invoke`(record: ConversationRecord?, position: Int, click: ConversationClickType) {
        // A speaker click needs a record with both destinationLanguageCode and outputString set; a
        // null in any of them throws, because this branch has no try.
        if (click == ConversationClickType.SPEAKER_CLICK) {
            val viewModel = fragment.conversationViewModel
            val code = record!!.destinationLanguageCode!!
            val text = record.outputString!!
            val speech = viewModel.repository
            // stopSpeaking runs before speak, so the new request always follows a stop.
            speech.stopSpeaking()
            speech.speak(code, text)
        } else if (click == ConversationClickType.COPY_CLICK) {
            // A null record or a null outputString makes the copy do nothing, and no toast is
            // shown.
            if (record != null) {
                val text = record.outputString
                if (text != null) {
                    activity.copyToClipboard(text)
                    val message = fragment.getString(StringIds.text_copied)
                    ToastUtils.showToast(fragment, message)
                }
            }
        } else if (click == ConversationClickType.SINGLE_CLICK) {
            try {
                val handle = fragment.conversationAdapter
                // The count is read after the toggle, so it includes this click; for example, with
                // two rows selected, selecting a third row shows "3 Item Selected".
                handle.toggleItem(position, record)
                val binding = fragment.binding!!
                val selectionText = binding.selectionText

                val stringBuilder = StringBuilder("")
                (selectionText as MaterialTextView).text =
                    stringBuilder.append((fragment.conversationAdapter.selectedPositions.size())).append(" Item Selected")
                        .toString()
            } catch (ex: Exception) {
                // Selection errors are ignored
            }
        } else if (click == ConversationClickType.LONG_CLICK) {
            try {
                val handle = fragment.conversationAdapter
                // A long click calls selectItem rather than toggleItem; as with a single click,
                // any exception, including a null binding, leaves the label unchanged.
                handle.selectItem(position, record)
                val stringBuilder = StringBuilder("")
                val string = stringBuilder.append((fragment.conversationAdapter.selectedPositions.size()))
                    .append(" Item Selected").toString()
                val binding = fragment.binding!!
                binding.selectionText.text = string
            } catch (ex: Exception) {
                // Selection errors are ignored
            }
        }
    }
}
