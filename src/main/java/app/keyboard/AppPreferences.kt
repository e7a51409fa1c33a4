package app.keyboard

import android.content.Context
import android.content.SharedPreferences

/**
 * All reads and writes go through one private preferences file, "wali_keyboard_preferences".
 */
class AppPreferences(val mContext: Context) {

    val preferences: SharedPreferences = mContext.getSharedPreferences(
        "wali_keyboard_preferences",
        Context.MODE_PRIVATE
    )

    /**
     * Writes a boolean value to the shared preferences.
     *
     * @param actionCommand The key under which the boolean value is stored.
     * @param actionValue The boolean value to be stored.
     */
    fun writeBoolean(actionCommand: String?, actionValue: Boolean) {
        val edit = preferences.edit()
        edit.putBoolean(actionCommand, actionValue)
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // failures are not reported.
        edit.apply()
    }

    /**
     * Writes a string value to the shared preferences.
     *
     * @param key The key under which the string value is stored.
     * @param text The string value to be stored.
     */
    fun writeString(key: String?, text: String) {
        val edit = preferences.edit()
        edit.putString(key, text)
        edit.apply()
    }

    /**
     * Reads a boolean value from the shared preferences.
     *
     * @param key The key under which the boolean value is stored.
     * @return The boolean value associated with the key, or false if the key is not found.
     */
    fun readBoolean(key: String?) = preferences.getBoolean(key, false)

    /** Same read as [readBoolean], under the name the keyboard uses. */
    fun getBoolean(key: String?) = readBoolean(key)

    /**
     * Reads the selected theme index from the shared preferences.
     *
     * @return The selected theme index, or 0 if not set.
     */
    fun readSelectedTheme() = preferences.getInt("WaliSelectedTheme", 0)

    companion object {
        @JvmStatic
        /**  static field cache of the AppPreferences instance. */
        var instance: AppPreferences? = null

        /** Returns the cached instance, creating it on first use. */
        @JvmStatic
        fun getInstance(context: Context): AppPreferences =
            instance ?: AppPreferences(context.applicationContext ?: context).also { instance = it }
    }

    /**
     * Saves the keyboard theme: its index under "WaliSelectedTheme" and the list it belongs to
     * under "WaliSelectedFragment", the two values the keyboard reads.
     */
    fun saveKeyboardTheme(themeId: Int, fragmentString: String) {
        val edit = preferences.edit()
        edit.putInt("WaliSelectedTheme", themeId)
        edit.putString("WaliSelectedFragment", fragmentString)
        edit.apply()
    }
}
