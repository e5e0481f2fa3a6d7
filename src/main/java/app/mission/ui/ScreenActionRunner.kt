/*
 * Runs one of several small UI and system actions chosen by kind, casting receiver and argument to
 * whatever types that branch needs. A mismatched pair fails at the cast with ClassCastException.
 * The branches report an app's names to a callback, check the navigation route, log analytics
 * events before running callbacks or updating Compose state, build a paging source of usage
 * alerts, decode an image, unregister receivers or a network callback, and open a break or mission
 * screen. invoke returns a Boolean for kind 1, the paging source for kind 4, the decoded drawable
 * for kind 5, and Unit for every other kind.
 */
package app.mission.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.ConnectivityManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.core.util.Consumer
import androidx.navigation.NavBackStackEntry
import androidx.room.RoomSQLiteQuery
import com.safedk.android.utils.Logger
import com.fenvarex.appdetox.qualitytime.MainActivity
import com.fenvarex.appdetox.qualitytime.R
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import app.lock.model.AlertScope
import app.analytics.AnalyticsHolder
import app.dao.DatabaseHolder
import app.dao.RoomRowsPagingSource
import app.database.adapters.UsageAlertDaoImpl
import app.device.SystemEventReceiver
import app.device.UsageMonitor
import app.mission.MissionsStore
import app.model.BreakProcess
import app.model.ImmediateLock
import app.model.LockWithProfile
import app.model.NormalUsageState
import app.model.ScheduledLock
import app.monitor.AppUsageMonitor
import network.NetworkStateCallback
import app.viewmodel.LockAction
import kotlin.jvm.internal.Ref
import okio.buffer

class ScreenActionRunner(
    private val receiver: Any?,
    private val argument: Any?,
    private val kind: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 14 have their own branches. Every other value, negatives included, reaches
        // the else branch, which expects receiver to be a LockAction and argument to be a Context.
        return when (kind) {

            0 -> {
                // A null packageName or appName is passed as an empty string, as AppItemCard does
                // for its icon click.
                val usageReport = (argument as NormalUsageState).usageReport
                (receiver as Function2<String, String, Unit>).invoke(
                    usageReport.packageName ?: "",
                    usageReport.appName ?: ""
                )
            }

            // True on the graph's start destination when no full-screen destination matches the current route
            1 -> {
                val destinations = receiver as G7.b_2<*>
                val navBackStack = argument as State<NavBackStackEntry?>
                // Both sides are nullable. With no back stack entry, or with a null route and a
                // null start route, they compare equal and the none check still runs.
                if (navBackStack.value?.destination?.route ==
                    navBackStack.value?.destination?.parent?.startDestinationRoute
                ) destinations.none {
                    // An element counts as a match unless the call returns false. A null route
                    // gives null, which is not false, so with a null route the result is true only
                    // when destinations is empty.
                    navBackStack.value
                        ?.destination
                        ?.route
                        ?.let { route -> C7.i.V(route, it as String, false) } != false
                }
                else false
            }

            2 -> {
                (receiver as ComponentActivity).l.remove(argument as Consumer<*>)
                // This branch yields Unit whatever the removal returns.
                Unit
            }

            3 -> {
                // receiver is used as the event name, with an empty bundle. The event is logged
                // before the callback runs, so it is recorded even if the callback throws.
                AnalyticsHolder.analytics.logEvent(bundleOf(), receiver as String)
                (argument as Function0<Unit>).invoke()
            }

            4 -> {
                val holder = receiver as DatabaseHolder
                val type = argument as AlertScope
                // The database comes from the holder's provider. It must be a QualityTimeDatabase
                // whose DAO is a UsageAlertDaoImpl, or a cast fails.
                val dao = ((holder.databaseProvider as o6.a_2<*>).get() as QualityTimeDatabase)
                    .usageAlertDao() as UsageAlertDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "\n            SELECT *\n            FROM usage_alert\n            WHERE type = ?\n        ",
                    1
                )
                // SQLite arguments are numbered from 1, matching the single argument the query was
                // acquired with. The AlertScope is bound as the string that typeToString returns
                // for it.
                query.bindString(1, UsageAlertDaoImpl.typeToString(type))
                // The paging source receives the bound query, the DAO, its database and the
                // usage_alert table name. It is returned without being loaded here.
                RoomRowsPagingSource(query, dao, dao.db, arrayOf("usage_alert"), 3)
            }

            // Wraps the image source when the flag is set and its header matches, then decodes it
            5 -> {
                val decodeState = argument as kotlin.jvm.internal.x_2
                // The Ref starts empty and is passed to m.v_2. Whatever it holds when decoding
                // ends is closed in the finally block.
                val imageDecoderRef = Ref.ObjectRef<ImageDecoder?>()
                val decoder = receiver as m.x_2
                var imageSource: m.y_2 = decoder.a
                // When the flag is false, or neither header check matches, the original source is
                // decoded unchanged.
                if (decoder.c) {
                    val header = imageSource.d()
                    if (header.rangeEquals(0L, m.q_2.b) || header.rangeEquals(0L, m.q_2.a)) {
                        val rewritten = m.p_2(imageSource.d()).buffer()
                        val context = decoder.b.a
                        imageSource = m.A_2(rewritten, B5.m0_2(context, 5), null)
                    }
                }
                try {
                    ImageDecoder.decodeDrawable(
                        decoder.b(imageSource),
                        m.v_2(imageDecoderRef, decoder, decodeState)
                    )
                } finally {
                    // Both closes run whether decodeDrawable returns or throws. The decoder is
                    // closed only if the Ref was set, and the source closed is the rewritten one
                    // when it replaced the original.
                    imageDecoderRef.element?.close()
                    imageSource.close()
                }
            }

            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so every unregister branch needs a matching earlier registration.
            6 -> {
                (receiver as UsageMonitor).context.unregisterReceiver(argument as SystemEventReceiver)
            }

            // Kinds 7, 8 and 10 have identical bodies: each unregisters the given receiver from
            // the AppUsageMonitor's context.
            7 -> {
                ((receiver as AppUsageMonitor).context as Context).unregisterReceiver(argument as SystemEventReceiver)
            }

            8 -> {
                ((receiver as AppUsageMonitor).context as Context).unregisterReceiver(argument as SystemEventReceiver)
            }

            // The ConnectivityManager is fetched from the monitor's provider at call time.
            // unregisterNetworkCallback also throws IllegalArgumentException for a callback that
            // is not registered.
            9 -> {
                (((receiver as AppUsageMonitor).connectivityManagerProvider as e6.a_2<*>).get()
                    as ConnectivityManager).unregisterNetworkCallback(
                    argument as NetworkStateCallback
                )
            }

            10 -> {
                ((receiver as AppUsageMonitor).context as Context).unregisterReceiver(argument as SystemEventReceiver)
            }

            // The tooltip is dismissed before the callback runs.
            11 -> {
                (receiver as TooltipState).dismiss()
                (argument as Function0<Unit>).invoke()
            }

            12 -> {
                // receiver may be null. In that case no event is logged, but the state is still
                // reset.
                val previous = receiver as BreakProcess?
                (argument as MutableState<Pair<Boolean, Any?>>).apply {
                    when (previous) {
                        is ImmediateLock -> {
                            AnalyticsHolder.analytics.logEvent(
                                bundleOf(),
                                "break_process_stop_pop_n"
                            )
                        }

                        is ScheduledLock -> {
                            AnalyticsHolder.analytics.logEvent(
                                bundleOf(),
                                "sc_break_process_stop_pop_n"
                            )
                        }

                        null -> Unit
                    }
                    // The reset to (false, null) runs after logging, for every value of previous.
                    value = Pair<Boolean, Any?>(
                        first = false,
                        second = null
                    )
                }
                Unit
            }
            13 -> {

                (receiver as LockWithProfile?).run {
                    // A null LockWithProfile makes this?.lock null, which logs nothing, and the
                    // callback after the when still runs.
                    when (this?.lock) {
                        is ImmediateLock -> {
                            AnalyticsHolder.analytics.logEvent(
                                bundleOf(),
                                "break_process_app_list_exit"
                            )
                        }

                        is ScheduledLock -> {
                            AnalyticsHolder.analytics.logEvent(
                                bundleOf(),
                                "sc_break_process_app_list_exit"
                            )
                        }

                        null -> Unit
                    }
                }
                (argument as () -> Unit)()
            }
            14 -> {
                (receiver as LockWithProfile?).run {
                    when (this?.lock) {
                        is ImmediateLock -> {
                            AnalyticsHolder.analytics.logEvent(
                                bundleOf(),
                                "break_process_app_add"
                            )
                        }

                        is ScheduledLock -> {
                            AnalyticsHolder.analytics.logEvent(
                                bundleOf(),
                                "sc_process_app_add"
                            )
                        }

                        null -> Unit
                    }
                }
                (argument as MutableState<Boolean>)
                    .value = true
                // The explicit Unit gives this branch a value, because an assignment is not an
                // expression in Kotlin. The event is logged before the flag is set to true.
                Unit
            }
            else -> {
                // Only this branch treats argument as a Context and receiver as a LockAction.
                val context = argument as Context
                val intent = when ((receiver as LockAction)) {
                    LockAction.BREAK -> {
                        AnalyticsHolder.analytics.logEvent(bundleOf(), "lock_start_break")
                        Intent(Intent.ACTION_VIEW).apply {
                            // The BREAK URI uses the scheme from a string resource, the app's
                            // package name as authority and the encoded path TakeABreakScreen.
                            data = Uri.Builder()
                                .scheme(context.getString(R.string.scheme))
                                .authority(context.packageName)
                                .appendEncodedPath("TakeABreakScreen")
                                .build()
                            // Setting the component makes the intent explicit, so only
                            // MainActivity receives it, even though it also carries ACTION_VIEW
                            // and a URI.
                            component = ComponentName(context, MainActivity::class.java)
                        }
                    }

                    LockAction.MISSION -> {
                        AnalyticsHolder.analytics.logEvent(bundleOf(), "lock_start_mission")
                        // This constructor sets the action, the mission screen URI and the
                        // explicit MainActivity component in one call.
                        Intent(
                            Intent.ACTION_VIEW,
                            MissionsStore.missionScreenUri(context),
                            context,
                            MainActivity::class.java
                        )
                    }
                }
                // Neither intent sets FLAG_ACTIVITY_NEW_TASK, so the context passed in must be
                // able to start an activity without it, as an Activity can.
                context.startActivitySafely(intent)
            }
        }
    }

    companion object {

        /**
         * Logs a fixed message, does nothing for a null intent, and otherwise calls startActivity.
         * Exceptions thrown by startActivity are not caught here.
         */
        @JvmStatic
        fun Context.startActivitySafely(intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            startActivity(intent)
        }
    }
}
