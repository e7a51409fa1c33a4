package app.keyboard

/** Whether this keyboard is enabled in the system settings and whether it is the selected one. */
data class KeyboardStatusState(val isEnabled: Boolean, val isSelected: Boolean)
