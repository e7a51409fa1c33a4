/*
 * Exposes a surface-backed view through its holder and View, so callers can size, show or hide it
 * and attach a callback without knowing the concrete view class.
 */
package app.surface;

import android.view.SurfaceHolder;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.rp.MY.Cc;

public interface VideoSurface {
    SurfaceHolder getHolder();
    View getView();

    void setCallback(Cc callback);

    void setSurfaceSize(int width, int height);
    void setVisibility(int visibility);
}
