/*
 * Abstract ViewGroup base whose constructor passes a null Context to ViewGroup.
 */
package drawer;

import android.view.ViewGroup;

public abstract class DrawerContainer extends ViewGroup {
    protected DrawerContainer() {
        super(null);
    }
}
