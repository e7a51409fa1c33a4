/*
 * Gives DrawerListener empty slide and state-change callbacks, so subclasses implement only the
 * open and close methods.
 */
package drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout.DrawerListener;

public abstract class DrawerListenerAdapter implements DrawerListener {
    public void onDrawerSlide(View drawerView, float slideOffset) {}

    public void onDrawerStateChanged(int newState) {}
}
