/*
 * Returns the activity's ViewModelStore in mode 0 and its default creation extras in any other
 * mode, so callers must cast the result.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.EnableBottomSheetActivity

class EnableSheetViewModelStoreProvider(private val activity: EnableBottomSheetActivity, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        when(mode){
            0 -> {return activity.viewModelStore}
            else -> {return activity.defaultViewModelCreationExtras}
        }
    }
}
