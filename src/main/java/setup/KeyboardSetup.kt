package setup

import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import keyboard.resetFontScale

/**
 * Run on each start of the input view: the keys are laid out for a font scale of 1.0 whatever the
 * user's setting, so the keyboard's text is reset to that scale.
 */
object KeyboardSetup {

    @JvmStatic
    fun prepare(service: WaliKeyboardService) {
        service.resetFontScale()
    }
}
