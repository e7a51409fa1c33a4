/*
 * Forwards SurfaceHolder callbacks to a CallbackSurfaceView held only weakly, so registering this
 * forwarder with a holder does not itself keep that view alive. Once the view is collected, each
 * callback finds null and does nothing.
 */
package app.surface;

import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

public final class WeakSurfaceCallback implements SurfaceHolder.Callback {

    public final WeakReference weakRef;

    public WeakSurfaceCallback(CallbackSurfaceView callback) {
        // The cast in each callback requires CallbackSurfaceView to implement
        // SurfaceHolder.Callback; otherwise forwarding throws ClassCastException.
        weakRef = new WeakReference<>(callback);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The referent is read once into a local, so the null check and the call use the same
        // object even if the reference is cleared in between.
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) weakRef.get();
        if (callback != null) callback.surfaceCreated(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) weakRef.get();
        if (callback != null) callback.surfaceChanged(holder, format, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) weakRef.get();
        if (callback != null) callback.surfaceDestroyed(holder);
    }
}
