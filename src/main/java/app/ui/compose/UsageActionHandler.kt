/*
 * Adapts many unrelated collection steps into one FlowCollector: emit picks a branch by the
 * integer action and casts receiver and payload to what that branch needs, such as a downstream
 * collector, a Compose state, a callback or a view model. Most branches transform the incoming
 * value and emit the result to a collector held in receiver or payload. Others only update UI
 * state, log analytics events or run callbacks. The handler's own fields are all read-only, so any
 * counter, flag or last event it updates lives in objects passed in and shared with whoever
 * created it. A receiver or payload of the wrong type for the chosen action fails with
 * ClassCastException on the first emit.
 */
package app.ui.compose

import L7.r
import O0.j
import app.analytics.AnalyticsHolder
import android.content.Context
import android.util.Patterns
import android.view.View
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.Preferences
import androidx.paging.PagingData
import androidx.paging.b
import com.applovin.sdk.AppLovinSdk
import com.fenvarex.appdetox.qualitytimeforself.R
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import app.ui.compose2.ContentResult
import core.ResultState
import core.UsageSessionTracker
import app.data4.AppInfo
import format.DurationFormatter
import h7.f0
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.withContext
import mappers.toResultState
import model.AppUsageReport
import app.model.BreakProfile
import model.BreakProfileItem
import app.model.ChartData
import app.model.Period
import app.model.UsageReport
import model.UsageSession
import prefs.PreferenceKeys
import prefs.StoredValue
import state.ActivityState
import app.lock.model.Category
import viewmodel.AppDetailViewModel
import viewmodel.AppListViewModel
import viewmodel.ReportsViewModel
import app.viewmodel.ResourceViewModel
import app.viewmodel.StatsViewModel
import app.viewmodel.UsageAlertViewModel

/** Flow collector whose behaviour is selected by [action]. */
class UsageActionHandler(val receiver: Any?, val payload: Any?, val action: Int) : FlowCollector<Any?> {

    // Same as the primary constructor with payload and receiver swapped; the flag only distinguishes the signature.
    constructor(payload: Any?, argumentsSwapped: Boolean, receiver: Any?, action: Int) : this(receiver, payload, action)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (this.action) {
            // Every result updates the premium state. Only a ContentResult also logs the purchase
            // event and runs the payload callback, switched to the main dispatcher so that
            // callback can touch UI.
            0 -> {
                val state = value as ResultState
                val isPremium = state.isEnabled()
                val isPremiumState = receiver as MutableState<Boolean?>
                isPremiumState.value = isPremium

                if (state is ContentResult) {
                    AnalyticsHolder.getAnalytics().logEvent("setting_premium_pay_done", bundleOf())
                    withContext(Dispatchers.Main) {
                        (payload as () -> Unit).invoke()
                    }
                }
            }
            // The value is paired with the counter's value before the increment, so the first
            // value gets index 0, the next 1, and so on.
            1 -> {
                val index = this.payload as Ref.IntRef
                val idx = index.element
                index.element = idx + 1

                // Int increments wrap, so the increment after Int.MAX_VALUE leaves the counter
                // negative. That is caught here instead of emitting a negative index.
                if (idx < 0) throw ArithmeticException("Index overflow has happened")

                (receiver as FlowCollector<Any?>).emit(IndexedValue(idx, value))
            }
            // The value is read as a subscriber count; see emitStart.
            2 -> this.emitStart((value as Number).toInt())
            // The incoming value is ignored. The period and category are read through the getters
            // at each emit, and categories other than Duration and Frequency log nothing.
            3 -> {
                val currentPeriodGetter = this.payload as () -> Period
                val currentCategoryGetter = this.receiver as () -> Category

                when (currentPeriodGetter.invoke()) {
                    Period.Daily -> when (currentCategoryGetter.invoke()) {
                        Category.Duration -> AnalyticsHolder.getAnalytics().logEvent("app_daily_usage_graph_swipe", bundleOf())
                        Category.Frequency -> AnalyticsHolder.getAnalytics().logEvent("app_daily_frequency_graph_swipe", bundleOf())
                        else -> {}
                    }
                    Period.Weekly -> when (currentCategoryGetter.invoke()) {
                        Category.Duration -> AnalyticsHolder.getAnalytics().logEvent("app_weekly_usage_graph_swipe", bundleOf())
                        Category.Frequency -> AnalyticsHolder.getAnalytics().logEvent("app_weekly_frequency_graph_swipe", bundleOf())
                        else -> {}
                    }
                }
            }
            // Duration values go through the duration formatter; any other category inserts the
            // raw value into a string resource.
            4 -> {
                val selectedPoint = value as ChartData
                val glanceText = if (selectedPoint.category == Category.Duration) {
                    DurationFormatter.formatDuration(selectedPoint.value)
                } else {
                    (this.payload as Context).getResources().getString(R.string.placeholder_1s, selectedPoint.value)
                }
                val glanceTextState = this.receiver as MutableState<String>
                glanceTextState.value = glanceText
            }
            // The string must be in the ISO-8601 form LocalDate.parse accepts, or a
            // DateTimeParseException ends the emit before the callback or haptic feedback runs.
            5 -> {
                val clickedDate = LocalDate.parse(value as String)
                val onDateClickedAction = this.receiver as (LocalDate) -> Unit
                onDateClickedAction.invoke(clickedDate)

                val clickedView = this.payload as View
                clickedView.performHapticFeedback(4, 2)
            }
            6 -> {
                val getLastEmittedItem = value as List<*>
                val writableLatestState = this.receiver as FlowCollector<Any?>
                // The sheet is hidden first; the latest entry is emitted whether or not that succeeds.
                try {
                    (this.payload as j).c.c()
                } catch (e: CancellationException) {
                    // A cancelled hide is not passed on.
                } finally {
                    // Because this is in finally, any other exception from the hide still lets
                    // this emit run before the exception propagates.
                    writableLatestState.emit(getLastEmittedItem.f0())
                }
            }
            // Other swipe values are ignored, so settling back or swiping the other way deletes
            // nothing.
            7 -> {
                if (value == SwipeToDismissBoxValue.StartToEnd) {
                    AnalyticsHolder.getAnalytics().logEvent("break_notice_delete", bundleOf())
                    val selectedProfile = (this.payload as BreakProfileItem).profile
                    (this.receiver as (BreakProfile) -> Unit).invoke(selectedProfile)
                }
            }
            // Verbose logging and the creative debugger are switched off on the SDK instance of
            // the application context. runCatching turns any exception into the emitted result
            // state instead of throwing it.
            8 -> {
                val context = this.payload as Context
                val runningSdk = runCatching {
                    val instance = AppLovinSdk.getInstance(context.getApplicationContext())
                    val sdkSettings = instance.getSettings()
                    sdkSettings.setVerboseLogging(false)
                    sdkSettings.setCreativeDebuggerEnabled(false)
                    instance
                }

                (this.receiver as FlowCollector<Any?>).emit(toResultState(runningSdk))
            }
            // The value is an activity event; see collectOverlap.
            9 -> collectOverlap(value as AppInfo)
            // A null name from the repository is replaced by Unknown.
            10 -> {
                val packageName = value as String
                val appName = (this.payload as AppDetailViewModel).appRepository.getAppName(packageName)
                (this.receiver as FlowCollector<Any?>).emit(Pair(packageName, appName ?: "Unknown"))
            }
            // Empty input gives no error. Non-empty input is trimmed before matching, so
            // surrounding spaces are tolerated. Null is emitted for valid or empty input,
            // otherwise the localized error text.
            11 -> {
                val emailText = value as String
                var emailError: String? = null
                if (emailText.length > 0 && !Patterns.EMAIL_ADDRESS.matcher(emailText.trim()).matches()) {
                    emailError = (this.payload as StatsViewModel).appContext.getString(R.string.error_please_enter_a_valid)
                }
                (this.receiver as FlowCollector<Any?>).emit(emailError)
            }
            12 -> {
                val reports = value as List<UsageReport>
                // App usage entries get their app name looked up; other entries pass through unchanged.
                val namedReports = reports.map { report ->
                    if (report is AppUsageReport) {
                        val appName = (this.payload as ReportsViewModel).appRepository.getAppName(report.packageName)
                        report.copy(appName = appName)
                    } else {
                        report
                    }
                }
                (this.receiver as FlowCollector<Any?>).emit(namedReports)
            }
            // The lambda hands each item it receives to attachAppName, and the result of b is what
            // gets emitted.
            13 -> {
                val viewModel = this.payload as AppListViewModel
                val updatedItems = (value as PagingData<Any>).b { item -> viewModel.attachAppName(item) }
                (this.receiver as FlowCollector<Any?>).emit(updatedItems)
            }
            // Same rule as action 11, with the error text taken from the resource view model's
            // context.
            14 -> {
                val emailText2 = value as String
                var emailError2: String? = null
                if (emailText2.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailText2.trim()).matches()) {
                    emailError2 = (this.payload as ResourceViewModel).appContext.getString(R.string.error_please_enter_a_valid)
                }
                (this.receiver as FlowCollector<Any?>).emit(emailError2)
            }
            // The lambda pairs each item it receives with the same range object from payload.
            15 -> {
                val range = this.payload as Pair<*, *>
                val updatedItems2 = (value as PagingData<Any>).b { item -> Pair(item, range) }
                (this.receiver as FlowCollector<Any?>).emit(updatedItems2)
            }
            // Any exception from the DAO call is caught and null is emitted instead, so downstream
            // sees null for a failed lookup.
            16 -> {
                val alertId = (value as Number).toLong()
                val viewModel = this.payload as UsageAlertViewModel
                val alert = runCatching {
                    viewModel.dataSource.alertDao.observeAlertForPackage(alertId)
                }.getOrNull()
                (this.receiver as FlowCollector<Any?>).emit(alert)
            }
            // The configuration is requested again on every emit, so a changed exclusion list
            // applies from the next value on.
            17 -> {
                val selectedApp = value as AppInfo
                val config = (this.payload as QTService).getRepository().getConfigFlow().r()
                // Excluded apps are not forwarded.
                if (!config.excludedApps.contains(selectedApp.className)) {
                    (this.receiver as FlowCollector<Any?>).emit(selectedApp)
                }
            }
            // DataStore returns null for an absent key, so StoredValue may wrap null.
            18 -> {
                val preferences = value as Preferences
                (this.receiver as FlowCollector<Any?>).emit(StoredValue(preferences[PreferenceKeys.STORED_VALUE]))
            }
            else -> {
                // Any other action reads the value as a number and reacts only to zero. Both the
                // payload supplier and the suspending receiver then run on the IO dispatcher, and
                // the supplier's result is passed to the receiver. Non-zero values do nothing.
                if ((value as Number).toLong() == 0L) {
                    withContext(Dispatchers.IO) {
                        (this@UsageActionHandler.receiver as suspend (Any?) -> Unit)
                            .invoke((this@UsageActionHandler.payload as () -> Any?).invoke())
                    }
                }
            }
        }
    }

    // Sends START once, when the subscriber count first becomes positive.
    suspend fun emitStart(value: Int) {
        // Counts of zero or below do nothing. The shared flag keeps later positive counts from
        // resending, so counts 1, 0, 2 send START only once.
        if (value > 0) {
            val alreadyStarted = this.receiver as Ref.BooleanRef
            if (!alreadyStarted.element) {
                alreadyStarted.element = true
                (this.payload as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    // Pairs a resume with the following pause of the same app and emits the resulting usage session.
    @Suppress("UNCHECKED_CAST")
    suspend fun collectOverlap(value: AppInfo) {
        // The tracker keeps the last stored event between calls, so one session is built across
        // separate emits.
        val tracker = this.receiver as UsageSessionTracker
        val lastEvent = tracker.loadLastEvent()
        when (value.state) {
            // A pause closes a session only when it matches the stored event's className. Min and
            // max order the two timestamps, so a stored 500 and a pause at 300 still give a
            // session from 300 to 500.
            ActivityState.Paused -> {
                if (lastEvent != null && lastEvent.className == value.className) {
                    val packageName = lastEvent.className
                    val appName = tracker.resolveAppName(packageName)
                    (this.payload as FlowCollector<Any?>).emit(
                        UsageSession(
                            packageName,
                            appName,
                            Math.min(value.timestamp, lastEvent.timestamp),
                            Math.max(value.timestamp, lastEvent.timestamp)
                        )
                    )
                    // Clearing the stored event keeps a second pause of the same app from
                    // producing another session.
                    tracker.saveLastEvent(null)
                }
            }
            // A resume closes any stored event at this resume's time, whatever its app, unless
            // time went backwards. For example, a stored event at 1000 and a resume at 1600 emit a
            // session from 1000 to 1600. The new event is stored even when nothing was emitted.
            ActivityState.Resumed -> {
                if (lastEvent != null && value.timestamp >= lastEvent.timestamp) {
                    val packageName = lastEvent.className
                    val appName = tracker.resolveAppName(packageName)
                    (this.payload as FlowCollector<Any?>).emit(
                        UsageSession(packageName, appName, lastEvent.timestamp, value.timestamp)
                    )
                }
                tracker.saveLastEvent(AppInfo.copyOf(value))
            }
            // Unknown states leave the stored event as it is.
            ActivityState.Unknown -> {}
        }
    }
}
