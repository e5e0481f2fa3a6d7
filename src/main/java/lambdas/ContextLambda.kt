package lambdas

import android.content.Context
import androidx.datastore.dataStoreFile

/**
 * The settings DataStore's files, from the app context: kind 2 the settings.pb file, kind 3 the
 * legacy default SharedPreferences (<package>_preferences) whose keys move into it.
 */
class ContextLambda<T>(private val context: Context, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        2 -> context.dataStoreFile("settings.pb")
        else -> context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    } as T
}
