/*
 * Combines SurfaceHolder lifecycle notifications with SurfaceTexture size and destruction
 * notifications, so one listener can follow either kind of surface.
 */
package app.surface;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceCallbacks {
    void onSurfaceChanged(SurfaceHolder holder, int format, int w, int h);
    void onSurfaceCreated(SurfaceHolder holder);
    void onSurfaceDestroyed(SurfaceHolder holder);

    void onTextureSizeChanged(SurfaceTexture surface, int width, int height);
    boolean onTextureDestroyed(SurfaceTexture surface);
}
