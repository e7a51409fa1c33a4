/*
 * Once, at class initialization, builds an int table sized to the number of KeyboardSetupStep
 * constants; slots 0, 1 and 2 get 1, 2 and 3, and any other slot stays 0.
 */
package app.inject;

import app.setup.KeyboardSetupStep;

public abstract class KeyboardEnableSwitchMap2 {
    // maps KeyboardState ordinals to switch case labels
    public static final int[] $SwitchMap$app$keyboard$KeyboardState;

    static {
        int[] map = new int[KeyboardSetupStep.values().length];
        // Each store sits in its own try, so a NoSuchFieldError from reading the constant leaves
        // only that slot at 0.
        try {
            KeyboardSetupStep state = KeyboardSetupStep.KEYBOARD_ENABLE;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KeyboardSetupStep state = KeyboardSetupStep.KEYBOARD_ENABLE;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KeyboardSetupStep state = KeyboardSetupStep.KEYBOARD_ENABLE;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$keyboard$KeyboardState = map;
    }
}
