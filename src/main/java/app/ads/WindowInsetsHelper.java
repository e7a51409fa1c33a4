/*
 * Static wrappers around platform APIs that exist only on newer Android releases. They build a
 * WindowInsetsAnimation and its Bounds, set insets on a WindowInsets.Builder, and read
 * SdkExtensions versions for given extension ids. Calling one on a device without that API fails
 * at run time, so callers must check the SDK level first.
 */
package app.ads;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static WindowInsetsAnimation.Bounds createBounds(android.graphics.Insets lowerBound, android.graphics.Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static int getAdServicesVersion() {
        return android.os.ext.SdkExtensions.getExtensionVersion(1000000);
    }

    public static int getExtensionVersion31() {
        return android.os.ext.SdkExtensions.getExtensionVersion(31);
    }

    public static void noOp() {}

    public static void setInsets(WindowInsets.Builder builder, int type, android.graphics.Insets insets) {
        builder.setInsets(type, insets);
    }
}
