/*
 * Parcelable creator whose kind picks what it rebuilds. Kind 0 reads a DrawerLayout.SavedState
 * from the parcel. Any other kind reads a nested parcelable that must be null and returns
 * AbsSavedState.EMPTY_STATE. newArray follows the same split.
 */
package drawer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 0: return new androidx.drawerlayout.widget.DrawerLayout.SavedState(in, null);
            default: {
                // A null loader reads with the framework class loader. Only a state with no super
                // state is accepted; any other value throws.
                Parcelable superState = in.readParcelable(null);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            }
        }
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (kind) {
            // Same as the one-argument form, but the given loader is passed on so classes from the
            // app's own loader can be read.
            case 0: return new androidx.drawerlayout.widget.DrawerLayout.SavedState(in, loader);
            default: {
                Parcelable superState = in.readParcelable(loader);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0: return new androidx.drawerlayout.widget.DrawerLayout.SavedState[size];
            // Each non-zero kind gets an AbsSavedState array, matching the EMPTY_STATE it returns
            // from createFromParcel.
            default: return new AbsSavedState[size];
        }
    }
}
