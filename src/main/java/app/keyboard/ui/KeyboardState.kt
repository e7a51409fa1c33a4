package app.keyboard.ui

import com.example.voicewali.waliKeyboardService.WaliKeyboardService

/**
 * Hands the running keyboard service to the popups' buttons, which are shared statics and so can
 * reach the service only through this holder.
 */
class KeyboardState(@JvmField val service: WaliKeyboardService)
