/*
 * Single-method callback that is given a Drawable once it has been updated.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableUpdateListener {
    void onDrawableUpdated(Drawable updatedDrawable);
}
