package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's default SharedPreferences (SettingsActions kind 4 and the kinds past it).
 */
object SharedPrefsProvider {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun provide(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
