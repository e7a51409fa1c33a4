/*
 * An okio AsyncTimeout whose timedOut cancels the wrapped OkHttp Call, so the call is aborted when
 * the watched timeout expires.
 */
package app.net.util;

import okhttp3.Call;
import okio.AsyncTimeout;

public final class CancelCallHandler extends AsyncTimeout {
    public final Call handle;

    public CancelCallHandler(Call handle) {
        this.handle = handle;
    }

    @Override
    public final void timedOut() {
        handle.cancel();
    }
}
