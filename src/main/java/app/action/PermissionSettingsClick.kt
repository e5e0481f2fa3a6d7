/*
 * Handles permission screen clicks. It logs an analytics event whose name depends on the sign-in
 * provider and on whether the user is new, then acts according to type. Type 0 opens usage access
 * settings, type 1 asks to ignore battery optimizations, and any other type runs a ValueProvider
 * held in a State. Settings screens open through the companion's logging wrapper, which tries an
 * intent aimed at this package before a generic one.
 */
package app.action

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.function.ValueProvider
import app.lock.model.AuthProvider
import com.safedk.android.utils.Logger
import java.util.concurrent.CancellationException

/**
 * context is Any because its expected kind depends on type: a Context for types 0 and 1, and a
 * State for every other type. The wrong kind throws ClassCastException in invoke.
 */
class PermissionSettingsClick(
    val isNew: Boolean,
    val authProvider: AuthProvider?,
    val context: Any,
    val type: Int
) : ValueProvider {

    override fun invoke(): Any? {
        when(this.type) {
            0 -> {
                val usageEvent = context as android.content.Context
                // Event names join a provider prefix, the action and a new or existing suffix. For
                // example, EMAIL with isNew true logs email_permission_usage_btn_new. A null or
                // other provider logs nothing, but the settings launch still goes ahead.
                if (this.isNew) {
                    when (authProvider) {
                        AuthProvider.EMAIL -> AnalyticsHolder.analytics.logEvent(bundleOf(), "email_permission_usage_btn_new")
                        AuthProvider.FACEBOOK -> AnalyticsHolder.analytics.logEvent(bundleOf(), "fcb_permission_usage_btn_new")
                        AuthProvider.GOOGLE -> AnalyticsHolder.analytics.logEvent(bundleOf(), "gle_permission_usage_btn_new")
                        else -> {}
                    }
                } else {
                    when (authProvider) {
                        AuthProvider.EMAIL -> AnalyticsHolder.analytics.logEvent(bundleOf(), "email_permission_usage_btn_existing")
                        AuthProvider.FACEBOOK -> AnalyticsHolder.analytics.logEvent(bundleOf(), "fcb_permission_usage_btn_existing")
                        AuthProvider.GOOGLE -> AnalyticsHolder.analytics.logEvent(bundleOf(), "gle_permission_usage_btn_existing")
                        else -> {}
                    }
                }

                // Try the app-specific settings page first, then the general one
                val settingsIntent = android.content.Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                    // The package: URI names this app, so the settings screen can open on its
                    // entry.
                    data = android.net.Uri.parse("package:" + usageEvent.packageName)
                }
                val fallback = android.content.Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS)

                try {
                    // resolveActivity returns null when no activity handles the intent, so the
                    // fallback without data is tried next. If neither resolves, nothing opens and
                    // no error is raised.
                    if (settingsIntent.resolveActivity(usageEvent.packageManager) != null) {
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(usageEvent, settingsIntent)
                    } else if (fallback.resolveActivity(usageEvent.packageManager) != null) {
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(usageEvent, fallback)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it keeps propagating; any other Throwable from
                    // the launch is swallowed, and the click simply has no visible effect.
                    throw e
                } catch (ignored: Throwable) {
                }
            }
            1 -> {
                val batteryEvent = context as android.content.Context
                if (isNew) {
                    when (authProvider) {
                        // This branch logs power_pop events, which are kept apart from the
                        // power_btn events logged by the default branch.
                        AuthProvider.EMAIL -> AnalyticsHolder.analytics.logEvent(bundleOf(), "email_permission_power_pop_new")
                        AuthProvider.FACEBOOK -> AnalyticsHolder.analytics.logEvent(bundleOf(), "fcb_permission_power_pop_new")
                        AuthProvider.GOOGLE -> AnalyticsHolder.analytics.logEvent(bundleOf(), "gle_permission_power_pop_new")
                        else -> {}
                    }
                } else {
                    when (authProvider) {
                        AuthProvider.EMAIL -> AnalyticsHolder.analytics.logEvent(bundleOf(), "email_permission_power_pop_existing")
                        AuthProvider.FACEBOOK -> AnalyticsHolder.analytics.logEvent(bundleOf(), "fcb_permission_power_pop_existing")
                        AuthProvider.GOOGLE -> AnalyticsHolder.analytics.logEvent(bundleOf(), "gle_permission_power_pop_existing")
                        else -> {}
                    }
                }

                // Try the app-specific request first, then the generic action
                val directIntent = android.content.Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                    // The request action uses the package URI to name the app to exempt. The
                    // fallback instead opens the general battery optimization list, which takes no
                    // data.
                    data = android.net.Uri.parse("package:" + batteryEvent.packageName)
                }
                val fallback = android.content.Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)

                try {
                    // Same resolve-then-fallback order as the usage access branch, so at most one
                    // screen is launched.
                    if (directIntent.resolveActivity(batteryEvent.packageManager) != null) {
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(batteryEvent, directIntent)
                    } else if (fallback.resolveActivity(batteryEvent.packageManager) != null) {
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(batteryEvent, fallback)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (ignored: Throwable) {
                }
            }
            else -> {
                // Any type other than 0 or 1 lands here, and context must be a State whose value
                // is a ValueProvider.
                val stateHolder = context as State<*>
                if (isNew) {
                    when (authProvider) {
                        AuthProvider.EMAIL -> AnalyticsHolder.analytics.logEvent(bundleOf(), "email_permission_power_btn_new")
                        AuthProvider.FACEBOOK -> AnalyticsHolder.analytics.logEvent(bundleOf(), "fcb_permission_power_btn_new")
                        AuthProvider.GOOGLE -> AnalyticsHolder.analytics.logEvent(bundleOf(), "gle_permission_power_btn_new")
                        else -> {}
                    }
                } else {
                    when (authProvider) {
                        AuthProvider.EMAIL -> AnalyticsHolder.analytics.logEvent(bundleOf(), "email_permission_power_btn_existing")
                        AuthProvider.FACEBOOK -> AnalyticsHolder.analytics.logEvent(bundleOf(), "fcb_permission_power_btn_existing")
                        AuthProvider.GOOGLE -> AnalyticsHolder.analytics.logEvent(bundleOf(), "gle_permission_power_btn_existing")
                        else -> {}
                    }
                }
                // The state is read at click time, so whichever provider it holds at that moment
                // is the one invoked.
                val next = stateHolder.value as ValueProvider
                next.invoke()
            }
        }
        return kotlin.Unit
    }

    companion object {
        // Logged wrapper around Context.startActivity
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            // The fixed call signature is logged before the null check, so a null intent is still
            // logged but opens nothing.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
