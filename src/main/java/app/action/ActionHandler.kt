/*
 * Bundles many small UI callbacks into one invokable object: invoke casts the two captured values
 * according to kind, then either fires a callback, often after logging an analytics event, or
 * computes a value such as a Boolean, a list element, a string or a filtered list. Callers create
 * one instance per use and must pass the values that the chosen branch expects. A value that
 * cannot be cast to a concrete type throws only when invoke runs, not at construction. Each call
 * reads state-backed values at that moment, so the same instance reflects later changes. The
 * companion helpers write a debug log line and then start an activity only for a non-null intent.
 */
package app.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.core.os.bundleOf
import com.android.billingclient.api.BillingFlowParams
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.safedk.android.utils.Logger
import app.analytics.AnalyticsHolder
import app.model.ProductState
import kotlinx.collections.immutable.toImmutableList
import app.events.EventType
import app.model.AvailableProduct
import app.model.GroupKey
import app.model.GroupMember
import app.model.GroupMember2
import app.model.SellaRel
import app.model.SellaRelWithLocks
import app.model.Mission
import app.model.MutedNotificationKey
import app.model.Period
import app.model.ScheduledLock
import app.model.TimelineItem
import app.model.UsageAlert
import app.ui.compose2.ContentResult
import app.tracking.EventLogger
import app.legal.HtmlSource
import app.viewmodel.DashboardViewModel
import app.viewmodel.Gender
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Locale

/**
 * Shared callback for several Compose screens; [kind] selects which action runs
 * with the two captured values.
 */
public class ActionHandler(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Takes the two values in swapped order and requires the one stored as firstArg to be a
     * function, then forwards to the primary constructor, so invoke sees the fields exactly as if
     * that constructor had been called with them in order.
     */
    public constructor(
        secondArg: Any?,
        firstArg: () -> Any?,
        kind: Int,
    ) : this(firstArg, secondArg, kind)

    @OptIn(ExperimentalPermissionsApi::class)
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        // Each branch returns something: callback branches return Unit, while query branches
        // return a Boolean, a list element, a string or an immutable list, so a caller must treat
        // the result as whatever its kind produces.
        return when (this.kind) {
            0 -> {
                val onRequestNotificationPermission = this.firstArg as () -> Unit
                val permissionState = this.secondArg as PermissionState?

                onRequestNotificationPermission()

                // The app callback always runs first; a null permission state skips the system
                // request dialog but still lets the callback run.
                permissionState?.launchPermissionRequest()
                Unit
            }
            1 -> {
                val pagerState = this.firstArg as PagerState
                val list = this.secondArg as State<List<Pair<*, *>>>

                // The index is the pager's current page, so the list must have at least as many
                // pairs as there are pages; for example, page 2 of a three-item list returns the
                // third pair.
                list.value[pagerState.currentPage]
            }
            2 -> {
                val onReceiveGoogleSignInResult = this.firstArg as (Context, Intent) -> Unit
                val context = this.secondArg as Context
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "gle_register_btn")

                // The callback receives the context together with a newly built Intent that
                // carries no extras.
                onReceiveGoogleSignInResult(context, Intent())
                Unit
            }
            3 -> {
                val onClickFacebookLogin = this.firstArg as (ComponentActivity) -> Unit
                val activity = this.secondArg as ComponentActivity
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "fcb_register_btn")

                onClickFacebookLogin(activity)
                Unit
            }
            4 -> {
                val onGenderChange = this.firstArg as (Gender) -> Unit
                val gender = this.secondArg as Gender
                onGenderChange(gender)
                Unit
            }
            5 -> {
                val onResetPassword = this.firstArg as (String) -> Unit
                val email = this.secondArg as String
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "login_find_btn")

                onResetPassword(email)
                Unit
            }
            6 -> {
                val onClickSave = this.firstArg as () -> Unit
                val isEditMode = this.secondArg as State<Boolean>
                EventLogger.log(EventType.Custom2)
                // The edit flag is read when the click happens, so one instance logs either event
                // name depending on the state at that moment.
                val eventName =
                    if (isEditMode.value) {
                        "mission_set_edit"
                    } else {
                        "mission_set_save"
                    }
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), eventName)

                onClickSave()
                Unit
            }
            7 -> {
                val selectedDateWrapper = this.firstArg as LocalDate
                // isEqual compares only the calendar day of the two dates, ignoring chronology
                // differences.
                selectedDateWrapper.isEqual(this.secondArg as LocalDate?)
            }
            8 -> {
                val typedMissionResults = this.firstArg as Iterable<Mission>
                val selectedDate = this.secondArg as LocalDate
                // Mission dates are stored as strings, so the selected date is compared through
                // its ISO toString form; the branch returns true when at least one mission
                // matches.
                val matchingMission = typedMissionResults
                    .firstOrNull { mission ->
                        mission.date == selectedDate.toString()
                    }
                matchingMission != null
            }
            9 -> {
                // Unlike most branches, the callback here is the second captured value and the
                // mission is the first; a null mission still logs the event but invokes nothing.
                val onClickEditMission = this.secondArg as (Any?) -> Unit
                val mission = this.firstArg as Mission?
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "mission_card_edit")

                mission?.let { product ->
                    onClickEditMission(product.id)
                }
                Unit
            }
            10 -> {
                val onClickDeleteUsageAlert = this.firstArg as (UsageAlert?) -> Unit
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "alert_app_usage_delete")

                // The alert is passed through as-is, so the callback must accept null.
                onClickDeleteUsageAlert(this.secondArg as UsageAlert?)
                Unit
            }
            11 -> {
                val context = this.firstArg as Context
                val iftttPackage = this.secondArg as String
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "IFTTT_connect")
                val packageManager = context.packageManager

                // Open the installed app, otherwise its store page.
                kotlin.runCatching {
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // entry; that case falls through to a VIEW intent for the package's store
                    // details page, while an exception leaves the Result failed and nothing is
                    // started.
                    packageManager.getLaunchIntentForPackage(iftttPackage)
                }
                    .mapCatching { launchIntent ->
                        launchIntent ?: Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=$iftttPackage")
                        )
                    }
                    .onSuccess { intent ->
                        if (intent.resolveActivity(context.packageManager) != null) {
                            // Started only if some activity resolves the intent, so a device with
                            // neither the app nor a store handler does nothing.
                            startContextActivitySafely(context, intent)
                        }
                    }
                Unit
            }
            12 -> {
                val activity = this.secondArg as ComponentActivity
                val source = this.firstArg as HtmlSource?
                when (source) {
                    null -> ""
                    // Maps the document kind to its string resource; a null source yields an empty
                    // string.
                    HtmlSource.TermsOfService -> activity.getString(2131951858)
                    HtmlSource.PrivacyPolicy -> activity.getString(2131951856)
                }
            }
            13 -> {
                val onPopBackStack = this.firstArg as () -> Unit
                val source = this.secondArg as HtmlSource?

                when (source) {
                    null -> Unit
                    HtmlSource.TermsOfService ->
                        AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "term_exit")
                    HtmlSource.PrivacyPolicy ->
                        AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "policy_exit")
                }
                onPopBackStack()
                Unit
            }
            14 -> {
                val productState = this.firstArg as ProductState?
                val activity = this.secondArg as ComponentActivity
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "setting_premium_pay")

                // Only an AvailableProduct carries a billing client and product details; any other
                // state, including null, just logs the event.
                if (productState is AvailableProduct) {
                    val billingClient = productState.billingClient
                    val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productState.productDetails)
                        .build()
                    // The flow is built for exactly one product, using a single-element params
                    // list.
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productDetailsParams))
                        .build()
                    // The BillingResult returned here is discarded; this branch does nothing
                    // further with the purchase outcome.
                    billingClient.launchBillingFlow(activity, billingFlowParams)
                }
                Unit
            }
            15 -> {
                val tempInstalledApps = this.secondArg as ContentResult<*>
                val appNameQuery = this.firstArg as () -> String
                // Each entry must be a Pair whose second element is the display name; matching is
                // a case-insensitive substring test under Locale.ROOT, so query "cal" keeps
                // "Calendar". The query function is called again for every entry.
                val filteredApps = (tempInstalledApps.content as Iterable<*>)
                    .filter { app ->
                        ((app as Pair<*, *>).second as String).lowercase(Locale.ROOT)
                            .contains(appNameQuery().lowercase(Locale.ROOT))
                    }
                filteredApps.toImmutableList()
            }
            16 -> {
                val onClickDeleteExcludedApp = this.firstArg as (Any?) -> Unit
                val item = this.secondArg as Pair<*, *>
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "tracking_app_delete_btn")

                // Only the pair's first element reaches the callback; the name in the second
                // element is dropped.
                onClickDeleteExcludedApp(item.first)
                Unit
            }
            17 -> {
                val onPeriodChange = this.firstArg as (Period) -> Unit
                onPeriodChange(this.secondArg as Period)
                Unit
            }
            18 -> {
                // If either the wrapper or its sellaRel is null, the state keeps its previous
                // value.
                val newSellaRel = this.secondArg as MutableState<SellaRel>
                (this.firstArg as SellaRelWithLocks?)
                    ?.sellaRel
                    ?.let { sellaRel ->
                        newSellaRel.value = sellaRel
                    }
                Unit
            }
            19 -> {
                val daysOfWeek = this.firstArg as () -> SnapshotStateList<DayOfWeek>
                val dayOfWeek = this.secondArg as DayOfWeek
                // The provider is called on each invoke, so membership is checked against the
                // current list.
                daysOfWeek().contains(dayOfWeek)
            }
            20 -> {
                val onPopBackStack = this.firstArg as () -> Unit
                val viewModel = this.secondArg as DashboardViewModel
                // The view model is reset first, and only then is the back stack popped.
                viewModel.resetState()

                onPopBackStack()
                Unit
            }
            21 -> {
                val expandedItems = this.firstArg as SnapshotStateMap<Long?, Boolean>
                // A missing key and a stored false both give false, so items start collapsed.
                val isExpanded = expandedItems[this.secondArg as Long?]

                isExpanded == true
            }
            22 -> {
                val expandedItems = this.secondArg as SnapshotStateMap<Long, Boolean>
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "break_notice_summarry_btn")

                // The event is logged even when the id is null, in which case the map is left
                // untouched.
                val id: Number? = (this.firstArg as MutedNotificationKey).entry.id
                if (id != null) {
                    // Converting to Long makes Int and Long ids share one map entry.
                    val key = id.toLong()
                    // Toggles the entry: a missing key or false becomes true, and true becomes
                    // false.
                    expandedItems[key] = expandedItems[key] != true
                }
                Unit
            }
            23 -> {
                val onClickDone = this.firstArg as (SnapshotStateList<*>) -> Unit
                val selectedApps = this.secondArg as SnapshotStateList<*>
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "profile_app_save")

                onClickDone(selectedApps)
                Unit
            }
            24 -> {
                val scheduledLock = this.firstArg as ScheduledLock
                val dayOfWeek = this.secondArg as DayOfWeek
                // True only when the lock's own day set includes the queried day.
                scheduledLock.daysOfWeek.contains(dayOfWeek)
            }
            25 -> {
                val expandedItems = this.firstArg as SnapshotStateMap<Any?, Boolean>
                val item = this.secondArg as TimelineItem
                // Collapses the entry by storing false rather than removing it, so the key stays
                // in the map; the item must be a GroupMember.
                expandedItems[(item as GroupMember).details.id] = false
                Unit
            }
            26 -> {
                val expandedItems = this.firstArg as SnapshotStateMap<Any?, Boolean>
                val item = this.secondArg as GroupKey
                // As in the other expansion queries, an absent id counts as collapsed.
                expandedItems[item.details.id] == true
            }
            27 -> {
                val expandedItems = this.firstArg as () -> SnapshotStateMap<Any?, Boolean>
                val item = this.secondArg as GroupMember
                // The map provider is called on every invoke, so the lookup sees the current map.
                expandedItems()[item.details.id] == true
            }
            28 -> {
                val expandedItems = this.firstArg as () -> SnapshotStateMap<Any?, Boolean>
                val item = this.secondArg as GroupMember2
                expandedItems()[item.details.id] == true
            }
            else -> {
                // Any kind not listed above lands here, so the captured values must be a
                // two-string callback and a GroupMember2.
                val onClickAppIcon = this.firstArg as (String, String) -> Unit
                val item = this.secondArg as GroupMember2
                val appInfo = item.appInfo
                // A null package name or app name is replaced with an empty string, so the
                // callback always receives non-null strings.
                onClickAppIcon(
                    appInfo.packageName ?: "",
                    appInfo.appName ?: ""
                )
                Unit
            }
        }
    }

    public companion object {
        @JvmStatic
        public fun startActivitySafely(
            activity: Activity,
            intent: Intent?,
        ) {
            // Writes a fixed debug line before starting the activity; a null intent is ignored
            // without error.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            intent?.let {
                activity.startActivity(it)
            }
        }

        @JvmStatic
        public fun startContextActivitySafely(
            context: Context,
            intent: Intent?,
        ) {
            // Works the same way as the Activity variant but starts from any Context, which the
            // launch in this class relies on.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            intent?.let {
                context.startActivity(it)
            }
        }
    }
}
