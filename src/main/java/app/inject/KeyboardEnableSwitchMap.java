/*
 * Builds a lookup table from KeyboardSetupStep ordinals to switch labels, with one slot for each
 * enum constant. Indices 0, 1 and 2 get labels 1, 2 and 3; any further slots stay 0.
 */
package app.inject;

import app.setup.KeyboardSetupStep;

public abstract class KeyboardEnableSwitchMap {
    public static final int[] $SwitchMap$state$KeyboardStep;

    static {
        // Each try catches NoSuchFieldError, so a missing constant leaves its slot at 0 instead of
        // failing class loading.
        int[] ordinals = new int[KeyboardSetupStep.values().length];
        try {
            KeyboardSetupStep step = KeyboardSetupStep.KEYBOARD_ENABLE;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            KeyboardSetupStep step = KeyboardSetupStep.KEYBOARD_ENABLE;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            KeyboardSetupStep step = KeyboardSetupStep.KEYBOARD_ENABLE;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Published only after all three slots are filled.
        $SwitchMap$state$KeyboardStep = ordinals;
    }
}
