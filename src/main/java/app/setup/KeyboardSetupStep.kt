/*
 * The constants follow the setup order, so comparing them by ordinal ranks a later step higher:
 * KEYBOARD_ENABLE, then KEYBOARD_SWITCH, then ACTIVATED.
 */
package app.setup

/**
 * Where the user stands in setting the keyboard up: it must be enabled in the system settings,
 * then switched to (picked as the current input method); after that it is activated.
 */
enum class KeyboardSetupStep {
    KEYBOARD_ENABLE,
    KEYBOARD_SWITCH,
    ACTIVATED,
}
