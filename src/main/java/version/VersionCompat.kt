package version

import android.os.Build
import android.os.ext.SdkExtensions

object VersionCompat {

    const val DEFAULT_VALUE: Int = 0

    init {
        // Called only for their side effects; the results are not kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(30)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    /**
     * True on S or later, or on an R preview build whose codename sorts at or after "S".
     */
    @JvmStatic
    val isAtLeastS: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        isCodenameAtLeast("S", Build.VERSION.CODENAME))

    /**
     * Check whether current device supports a new dev release given the release code name.
     *
     * @param releaseVersion is Build.VERSION.CODENAME of current device.
     * @param releaseCodename is the code name of the new release.
     *
     * @return true if current device supports new dev release.
     *         false if current device doesn't support new dev release.
     */
    @JvmStatic
    fun isCodenameAtLeast(releaseCodename: String, releaseVersion: String): Boolean {
        // "REL" marks a release build.
        if ("REL" == releaseVersion) {
            // A release build never counts as a newer preview, whatever the codename.
            return false
        }
        // Special case for the "Baklava" codename.
        val relIntVersion: Int? = if (releaseVersion.uppercase() == "BAKLAVA") {
            // Only this codename gets a number, so it is ranked apart from letter codenames.
            0
        } else {
            null
        }
        val codenameIntVersion: Int? = if (releaseCodename.uppercase() == "BAKLAVA") {
            0
        } else {
            null
        }
        if (relIntVersion != null && codenameIntVersion != null) {
            // Both are "BAKLAVA", so this is always true.
            return relIntVersion >= codenameIntVersion
        }
        if (relIntVersion == null && codenameIntVersion == null) {
            // Letter codenames compare alphabetically, case-insensitive; "T" against "S" gives
            // true.
            return releaseVersion.uppercase() >= releaseCodename.uppercase()
        }
        // Exactly one side is "BAKLAVA": true only when the device's codename is the one that
        // matched.
        return relIntVersion != null
    }

}
