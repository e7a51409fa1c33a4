/*
 * Returns the preview activity's ViewModelStore in mode 0 and its default creation extras
 * otherwise; callers cast the result.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.PreviewActivity

class PreviewViewModelStoreProvider(private val activity: PreviewActivity, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        when(mode){
            0 -> {return activity.viewModelStore}
            else -> {return activity.defaultViewModelCreationExtras}
        }
    }
}
