/*
 * Runs one settings action chosen by kind and returns the result as Any?, so callers must cast it.
 * Kinds 0 and 1 start activities through startActivityLogged and yield Unit. Kind 2 yields the
 * settings DataStore File, kind 3 a SharedPreferences, and every other kind whatever
 * SharedPrefsProvider.provide returns.
 */
package app.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.datastore.dataStoreFile
import app.R.string
import app.analytics.AnalyticsHolder
import app.coroutines.AppHelpers
import app.prefs.SharedPrefsProvider
import com.safedk.android.utils.Logger

/**
 * Settings actions and storage providers, picked by [kind].
 */
class SettingsActions(val context: Context, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Opens the system details page of this app.
                startActivityLogged(context, Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                    addCategory("android.intent.category.DEFAULT")
                    data = Uri.parse("package:${context.packageName}")
                    // NEW_TASK is required because context need not be an Activity, and starting
                    // an activity from another Context without it throws.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
            }
            1 -> {
                AnalyticsHolder.analytics.logEvent(
                    bundleOf(),
                    "setting_account_recommend"
                )
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(string.email_recommend_subject))
                intent.putExtra(Intent.EXTRA_TEXT, context.getString(string.email_recommend_body))
                // A failure to start the chooser is passed to AppHelpers.failure, and the branch
                // still returns Unit.
                try {
                    startActivityLogged(
                        context,
                        Intent.createChooser(
                            intent,
                            context.getString(string.recommend)
                        )
                    )
                } catch (e: Throwable) {
                    AppHelpers.failure(e)
                }
                Unit
            }
            // Only resolves the path, under the datastore folder in filesDir; nothing is opened or
            // created.
            2 -> context.dataStoreFile("settings.pb")
            // This is the name PreferenceManager uses for default preferences, so both read the
            // same file.
            3 -> context.getSharedPreferences(
                "${context.packageName}_preferences",
                Context.MODE_PRIVATE
            )
            4 -> SharedPrefsProvider.provide(context)
            else -> SharedPrefsProvider.provide(context)
        }
    }

    companion object {
        /** Logs the call through SafeDK, then starts [intent] if there is one. */
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // The log line above is written even when intent is null; in that case nothing starts.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
