/*
 * Handles clicks on the enable bottom sheet, with mode choosing the action. Mode 0 opens the
 * system keyboard picker, mode 1 closes the sheet, and any other mode opens the input method
 * settings. Modes 0 and 2 first read KeyboardSetupTracker.stepState and act only in one setup
 * step. The settings path also starts coroutines on the activity's lifecycle scope that carry the
 * rest of the enable flow.
 */
package app.inject

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.ids.StringIds
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import com.example.voicewali.waliUserInterface.activities.EnableBottomSheetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.setup.KeyboardSetupStep
import app.setup.KeyboardSetupTracker
import app.util.ToastUtils

/** Click listener attached to one view of EnableBottomSheetActivity. */
class EnableSheetClickListener(private val activity: EnableBottomSheetActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
            when (mode) {
                0 -> {
                    val set_default_value = EnableBottomSheetActivity.DEFAULT_VALUE
                    val value = KeyboardSetupTracker.stepState.value
                    // Outside the switch step a mode 0 click does nothing.
                    if (value == KeyboardSetupStep.KEYBOARD_SWITCH) {
                        // An absent setting is not parsed, and unflattenFromString returns null
                        // for a malformed one. Null never equals the component, so the picker
                        // still shows.
                        val defaultIme = Settings.Secure.getString(
                            activity.contentResolver,
                            Settings.Secure.DEFAULT_INPUT_METHOD
                        )?.let { android.content.ComponentName.unflattenFromString(it) }
                        val waliComponent = android.content.ComponentName(
                            activity, WaliKeyboardService::class.java
                        )
                        // The picker opens only while another input method, or none, is the
                        // default; if this service is already the default the click is ignored.
                        if (defaultIme != waliComponent) {
                            val imm =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                            imm.showInputMethodPicker()
                        }

                    }
                }
                1 -> {
                    val set_default_value = EnableBottomSheetActivity.DEFAULT_VALUE
                    activity.finish()
                }
                else -> {
                    val set_default_value = EnableBottomSheetActivity.DEFAULT_VALUE

                    val value = KeyboardSetupTracker.stepState.value
                    // Other steps fall through to the toast below.
                    if (value == KeyboardSetupStep.KEYBOARD_ENABLE) {

                        val intent = android.content.Intent().apply {
                            action = android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS
                            addCategory(android.content.Intent.CATEGORY_DEFAULT)
                        }

                        // The component is written as package name, a slash, then the service
                        // class name, such as a package followed by its keyboard service class.
                        val componentName ="${activity.packageName}/${
                            WaliKeyboardService::class.java.name
                        }"
                        Log.d("check______", "showImeEnablerActivity: $componentName")
                        // The same component string is passed both as a top-level extra and inside
                        // a bundle under a second key, the extras the system settings screen reads
                        // to point at one entry.
                        val bundle = Bundle().apply {
                            putString(":settings:fragment_args_key", componentName)
                        }
                        intent.putExtra(":settings:fragment_args_key", componentName)
                            .putExtra(":settings:show_fragment_args", bundle)
                        activity.startActivity(intent)
                        // isActive keeps repeated clicks from starting a second
                        // imeEnablerCoroutine; this code sets it to true and never clears it.
                        if (!activity.isActive) {
                            activity.isActive = true
                            activity.lifecycleScope.launch {
                                imeEnablerCoroutine(activity)
                            }
                        }
                    }else {
                        // Reached when the step is anything other than KEYBOARD_ENABLE.
                        ToastUtils.showToast(activity,activity.getString(StringIds.keyboard_already_activitaed))
                    }
                    // This launch runs on every click in this mode, whatever the step. It stores a
                    // new IO job from enableSheetCoroutine in activity.coroutineJob, which
                    // replaces the job kept there before.
                    activity.lifecycle
                        .coroutineScope
                        .launch {
                            val set_default_value = EnableBottomSheetActivity.DEFAULT_VALUE
                            activity.coroutineJob = activity.lifecycleScope.launch(Dispatchers.IO) {
                                enableSheetCoroutine(activity)
                            }
                        }
                }
            }
    }

}
