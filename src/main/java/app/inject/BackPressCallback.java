/*
 * Swallows back presses while enabled, because the handler body is empty.
 */
package app.inject;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    @Override
    public final void handleOnBackPressed() {
    }

    /**
     * The flag is the callback's starting enabled state.
     */
    public BackPressCallback(boolean z) {
        super(z);
    }
}
