package app.net.util;

import v4.Watchdog;

/**
 * Ties a watchdog's cancellation to a call.
 */
public final class CancelCallHandler extends Watchdog {
    public final CancellableCall handle;

    public CancelCallHandler(CancellableCall handle) {
        this.handle = handle;
    }

    @Override
    public final void onCancelled() {
        // Cancelling this handler cancels the wrapped call.
        handle.cancel();
    }
}
