/*
 * Each call returns the private app-link SharedPreferences, looked up through the application
 * context held by AppContextHolder.
 */
package app.coroutines

import android.content.Context
import android.content.SharedPreferences
import core.AppContextHolder

object AppLinkPreferencesProvider : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return AppContextHolder.appContext().getSharedPreferences(
            "com.facebook.sdk.APPLINK_INFO",
            Context.MODE_PRIVATE
        )
    }
}
