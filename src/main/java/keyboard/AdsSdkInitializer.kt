/*
 * Context helpers and a facade object over them. One helper pins the font scale to 1, so scaled
 * text sizes follow only screen density. Another checks that each requested runtime permission is
 * granted. The object forwards to these helpers and also starts the Mobile Ads SDK.
 */
package keyboard

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.MobileAds
import java.util.TreeMap

val sortedRegistry: TreeMap<Any, Any> = TreeMap()

/**
 * scaledDensity becomes 1.0 × density, so with density 2.75 a size in sp renders the same as that
 * size in dp; updateConfiguration writes both objects back into this context's resources.
 */
fun Context.resetFontScale() {
    val configuration = resources.configuration
    configuration.fontScale = 1.0f
    val metrics = resources.displayMetrics
    metrics.scaledDensity = configuration.fontScale * metrics.density
    resources.updateConfiguration(configuration, metrics)
}


/**
 * Returns false at the first permission that is not granted; with no arguments the loop never runs
 * and the result is true.
 */
fun Context.hasPermissions(vararg permissions: String): Boolean {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

/**
 * The same checks under the names that callers outside this file use, and the ads SDK start.
 */
object AdsSdkInitializer {
    fun initialize(context: Context) {
        MobileAds.initialize(context)
    }

    fun hasPermission(context: Context, permission: String): Boolean = context.hasPermissions(permission)

    fun isPermissionGranted(context: Context, permission: String): Boolean = context.hasPermissions(permission)

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = context.hasPermissions(*permissions)
}
