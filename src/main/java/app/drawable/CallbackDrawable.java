package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * Drawable that is also a {@link Drawable.Callback} and a {@link DrawableUpdateListener}.
 */
public abstract class CallbackDrawable extends Drawable
        implements Drawable.Callback, DrawableUpdateListener {

    /**
     * @param updatedDrawable the drawable passed in by the caller.
     */
    public abstract void onDrawableUpdated(Drawable updatedDrawable);
}
