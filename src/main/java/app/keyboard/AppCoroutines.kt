/*
 * Checks off the main thread whether this app's keyboard is enabled and whether it is the current
 * default input method, then publishes both answers together through a shared LiveData. Each
 * launchCheck call starts its own job on the shared IO scope. Observers of keyboardEnabledLiveData
 * get a new KeyboardStatusState for every call that finishes.
 */
package app.keyboard

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppCoroutines {

    /**
     * The SupervisorJob stops one failed check from cancelling the scope, so later launchCheck
     * calls still run.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob()) //IO coroutine scope with a supervisor job
    val keyboardEnabledLiveData = MutableLiveData<KeyboardStatusState>() // Observable LiveData

    fun launchCheck(context: Context) {
        scope.launch {
            //------------------------------------Check1 ------------------------------------
            fun isKeyboardEnabled(packageName: String): Boolean {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Matches on the package only, so any input method declared by this package counts
                // as enabled.
                imm.enabledInputMethodList.forEach {
                    if (it.packageName == packageName) {
                        Log.d("check___", "checkIfKeyboardEnabled: $it")
                        return true
                    }
                }
                return false
            }

            //------------------------------------Check2 ------------------------------------
            fun isKeyboardSel(): Boolean {
                val currentInputMethodId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.DEFAULT_INPUT_METHOD
                )
                // If no default input method is recorded, or the setting is empty, this keyboard
                // cannot be the selected one.
                if (currentInputMethodId.isNullOrEmpty()) return false
                val selectedInputMethodComponent: ComponentName? =
                    ComponentName.unflattenFromString(currentInputMethodId)
                val wssComponent: ComponentName = ComponentName(context, WaliKeyboardService::class.java)
                // Compares package and class. If the setting could not be parsed, the null result
                // never equals the service component, so the answer is false.
                return wssComponent == selectedInputMethodComponent
            }

            // Check whether the keyboard is enabled and whether it is the selected input method
            val isEnabled = isKeyboardEnabled(context.packageName)     //Check1
            val isSelected = isKeyboardSel()                           //Check2
            // LiveData.value may only be set on the main thread, so the result switches there
            // after the IO work.
            withContext(Dispatchers.Main) {
                AppCoroutines.keyboardEnabledLiveData.value = KeyboardStatusState(isEnabled, isSelected)
            }
        }
    }
}
