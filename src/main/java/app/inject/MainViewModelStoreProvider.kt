/*
 * Returns the main activity's ViewModelStore for modes 0 and 2, and its default creation extras
 * for mode 1 and any other value. The result is typed Any, so callers must cast it.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.MainActivity

class MainViewModelStoreProvider(private val activity: MainActivity, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        when(mode){
            0 -> {return activity.viewModelStore}
            1 -> {return activity.defaultViewModelCreationExtras}
            2 -> {return activity.viewModelStore}
            else -> {return activity.defaultViewModelCreationExtras}
        }
    }
}
