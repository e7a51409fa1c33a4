/*
 * Abstract SurfaceView base that adds only a Context constructor; subclasses supply all behavior.
 */
package app.surface;

import android.content.Context;
import android.view.SurfaceView;

public abstract class BaseSurfaceView extends SurfaceView {
    public BaseSurfaceView(Context context) {
        super(context);
    }
}
