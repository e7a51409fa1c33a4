/*
 * Turns window insets into a bottom padding for the keyboard view and stores the same value on the
 * service as popupOffset.
 */
package app.keyboard.ui

import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsets
import com.example.voicewali.waliKeyboardService.WaliKeyboardService

class KeyboardInsetsListener(
private val service: WaliKeyboardService
) : View.OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(
view: View,
insets: WindowInsets
  ): WindowInsets {

    val sdkInt = Build.VERSION.SDK_INT
    // Keyboard inset plus the gesture navigation area on API 30+
    service.popupOffset =
        (if (sdkInt >= 30) {
        insets.getInsets(WindowInsets.Type.ime()).bottom
      } else {
        insets.systemWindowInsetBottom
      }) +
          (if (sdkInt >= 30) {
            // Example: an IME bottom of 800 and a gesture bottom of 48 give 848; below API 30 only
            // the system window bottom is used.
            insets.getInsets(WindowInsets.Type.systemGestures()).bottom
          } else 0)

    Log.d("mChecking__", "showAtBottom: ${service.popupOffset}")
    view.setPadding(0, 0, 0, service.popupOffset)
    return insets
  }


}
