/*
 * One no-argument click handler serves several screens. Each constructor stores its arguments in
 * four untyped fields and fixes kind, and invoke casts those fields back to the types that kind
 * expects. The same field holds a different type under each kind, so a stored value is only valid
 * for the branch that reads it. The four-argument constructors fix kinds 2, 3 and 4, and the two
 * five-argument constructors take kind from the caller. Every kind except 1 can log an analytics
 * event with an empty bundle before calling back into the screen. Kind 5 and the fallback branch
 * choose between a callback and a dialog state based on overlay permission.
 */
package app.missions.ui

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.lock.model.AccountStatus
import app.lock.model.Category
import app.lock.model.MissionType
import app.sellarel.ui.ProfileId
import app.sellarel.ui.ScheduleId
import app.model.SellaRelWithLocks
import app.model.Period
import app.model.RankingData
import app.model.ScheduledLock

/**
 * Click handler shared by several screens; [kind] selects which of the captured values are used.
 */
class ClickLambda : () -> Unit {
    /**
     * Selects the invoke branch: 0 through 5 have their own branches, and any other value falls to
     * the scheduled-lock branch.
     */
    val kind: Int
    /**
     * None of these four fields keeps one meaning. Each branch casts them to whatever its
     * constructor stored, so reading a field under the wrong kind can throw ClassCastException.
     */
    val position: Any?
    val expanded: Any?
    val onClickSelectApp: Any?
    val switchChecked: Any?

    constructor(
        period: Period,
        category: Category,
        onCategoryChange: (Category) -> Unit,
        onDropDownMenuExpandedChanged: (Boolean) -> Unit
    ) {
        // Kind 3 layout: the period value goes in onClickSelectApp, the category in switchChecked,
        // the category callback in position and the drop-down callback in expanded, which matches
        // the casts in branch 3.
        this.kind = 3
        this.onClickSelectApp = period
        this.switchChecked = category
        this.position = onCategoryChange
        this.expanded = onDropDownMenuExpandedChanged
    }

    /**
     * Returns nothing itself; its effects are the callbacks, state writes and analytics events the
     * selected branch triggers.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 reads a Boolean state first. When it is true, the pair provider is
                // invoked and only its first element is handed to position; no event is logged on
                // that path.
                if ((switchChecked as State<Boolean>).value) {
                    val pair = (onClickSelectApp as kotlin.jvm.functions.Function0<*>).invoke()
                    (position as kotlin.jvm.functions.Function1<String, Unit>).invoke((pair as Pair<String, *>).first)
                } else {
                    // When the state is false, the event is logged, AppUsage is pushed through
                    // expanded, and only then is the pair read.
                    val eventName = "mission_set_app"
                    val analytics = AnalyticsHolder.getAnalytics()
                    val bundle = bundleOf()
                    analytics.logEvent(bundle, eventName)
                    (expanded as kotlin.jvm.functions.Function1<MissionType, Unit>).invoke(MissionType.AppUsage)
                    // The pair is fetched after the mission-type callback has run. Position is
                    // called only when the first element has length zero; otherwise the branch
                    // ends without calling it.
                    val pair = (onClickSelectApp as kotlin.jvm.functions.Function0<*>).invoke()
                    val first = (pair as Pair<CharSequence, *>).first
                    if (first.length == 0) {
                        (position as kotlin.jvm.functions.Function1<String, Unit>).invoke("")
                    }
                }
            }
            // Kind 1 calls three callbacks in a fixed order: position gets the status, expanded
            // gets true only for CUSTOM, and switchChecked always receives false last.
            1 -> {
                (position as kotlin.jvm.functions.Function1<Any, Unit>).invoke(onClickSelectApp as AccountStatus)
                // Compares the stored selection itself, so only the CUSTOM entry opens the extra
                // step.
                if (onClickSelectApp == AccountStatus.CUSTOM) {
                    (expanded as kotlin.jvm.functions.Function1<Any, Unit>).invoke(true as Any)
                }
                (switchChecked as kotlin.jvm.functions.Function1<Any, Unit>).invoke(false as Any)
            }
            // Kind 2 gets the period by calling a provider at click time, not from a stored value.
            // The event name comes from period and category: for example, Week with ScreenUnlock
            // logs app_weekly_unlock_btn. After logging, position receives the category and the
            // drop-down state is set to false.
            2 -> {
                val timeSlot = (onClickSelectApp as kotlin.jvm.functions.Function0<Any>).invoke()
                val category = expanded as Category
                when ((timeSlot as Period)) {
                    Period.Day -> {
                        when (category) {
                            Category.DeviceUsage -> {
                                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "app_daily_usage_btn")
                            }
                            Category.ScreenUnlock -> {
                                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "app_daily_unlock_btn")
                            }
                            Category.ScreenFrequency -> {
                                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "app_daily_frequency_btn")
                            }
                        }
                    }
                    Period.Week -> {
                        when (category) {
                            Category.DeviceUsage -> {
                                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "app_weekly_usage_btn")
                            }
                            Category.ScreenUnlock -> {
                                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "app_weekly_unlock_btn")
                            }
                            Category.ScreenFrequency -> {
                                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "app_weekly_frequency_btn")
                            }
                        }
                    }
                }
                (position as kotlin.jvm.functions.Function1<Any, Unit>).invoke(category)
                (switchChecked as MutableState<Boolean>).setValue(false)
            }
            // Kind 3 mirrors kind 2 with three differences: the period is a stored value, the
            // category sits in switchChecked, and the drop-down is closed by calling expanded with
            // false rather than writing a state. Event names drop the app_ prefix; for example,
            // Day with DeviceUsage logs daily_usage_btn.
            3 -> {
                val timeSlot = onClickSelectApp as Period
                val category = switchChecked as Category
                when (timeSlot) {
                    Period.Day -> {
                        when (category) {
                            Category.DeviceUsage -> {
                                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "daily_usage_btn")
                            }
                            Category.ScreenUnlock -> {
                                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "daily_unlock_btn")
                            }
                            Category.ScreenFrequency -> {
                                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "daily_frequency_btn")
                            }
                        }
                    }
                    Period.Week -> {
                        when (category) {
                            Category.DeviceUsage -> {
                                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "weekly_usage_btn")
                            }
                            Category.ScreenUnlock -> {
                                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "weekly_unlock_btn")
                            }
                            Category.ScreenFrequency -> {
                                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "weekly_frequency_btn")
                            }
                        }
                    }
                }
                (position as kotlin.jvm.functions.Function1<Any, Unit>).invoke(category)
                (expanded as kotlin.jvm.functions.Function1<Any, Unit>).invoke(false as Any)
            }
            // Kind 4 does nothing when the ranking entry has no package name: no event is logged
            // and h is not called.
            4 -> {
                val packageName = (position as RankingData).packageName
                if (packageName != null) {
                    val eventName = "statistics_app_btn"
                    val analytics = AnalyticsHolder.getAnalytics()
                    val bundle = bundleOf()
                    analytics.logEvent(bundle, eventName)
                    val appName = (position as RankingData).appName
                    // A null app name is replaced before calling h, so h always receives a
                    // non-null name along with the stored category and period.
                    val fallback = appName ?: ""
                    (expanded as u7.g_2<String, String, Category, Period, *>).h(
                        packageName,
                        fallback,
                        onClickSelectApp as Category,
                        switchChecked as Period
                    )
                }
            }
            // Kind 5 logs break_profile before checking the id, so the event is recorded even when
            // the profile or its id is null and nothing else happens.
            5 -> {
                val context = onClickSelectApp as Context
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "break_profile")
                val id = (expanded as SellaRelWithLocks?)?.sellaRel?.id
                if (id != null) {
                    val longValue = id.toLong()
                    // With overlay permission, the id goes straight to the callback. Without it,
                    // the state is set to a true-flagged pair carrying the profile id, and the
                    // callback is not called.
                    if (Settings.canDrawOverlays(context)) {
                        (position as kotlin.jvm.functions.Function1<Long, Unit>).invoke(longValue)
                    } else {
                        val obj = Pair(true, ProfileId(longValue))
                        (switchChecked as MutableState<Any?>).setValue(obj)
                    }
                }
            }
            else -> {
                // The fallback branch reads its fields in the opposite roles from kind 5: the
                // context is in expanded and the scheduled lock is in onClickSelectApp.
                val context = expanded as Context
                val scheduledLock = onClickSelectApp as ScheduledLock
                val state = switchChecked as MutableState<Any?>
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "sc_break_profile_edit")
                val canDrawOverlays = Settings.canDrawOverlays(context)
                val lock = scheduledLock.lock
                // With overlay permission, a null lock id means no callback at all.
                if (canDrawOverlays) {
                    val id = lock.id
                    if (id != null) {
                        (position as kotlin.jvm.functions.Function1<Long, Unit>).invoke(id)
                    }
                } else {
                    val id = lock.id
                    // Without permission, the state is set even for a null id, using -1 in its
                    // place; a lock with id null yields Pair(true, ScheduleId(-1)).
                    val obj = Pair(true, ScheduleId(id ?: -1L))
                    state.setValue(obj)
                }
            }
        }
    }

    /**
     * Kind 4 layout: the ranking entry goes in position, the item handler in expanded, the
     * category in onClickSelectApp and the period in switchChecked.
     */
    constructor(
        rankingData: RankingData,
        onClickItem: u7.g_2<*, *, *, *, *>,
        category: Category,
        period: Period
    ) {
        this.kind = 4
        this.position = rankingData
        this.expanded = onClickItem
        this.onClickSelectApp = category
        this.switchChecked = period
    }

    /**
     * Used for the overlay-checking branches. The first argument lands in expanded and the second
     * in onClickSelectApp, so kind 5 expects (profile, context) and the fallback expects (context,
     * lock).
     */
    constructor(
        profileOrContext: Any?,
        contextOrLock: Any?,
        onClick: (Long) -> Unit,
        showRequestDrawOverlayDialog: MutableState<*>,
        kind: Int
    ) {
        this.kind = kind
        this.expanded = profileOrContext
        this.onClickSelectApp = contextOrLock
        this.position = onClick
        this.switchChecked = showRequestDrawOverlayDialog
    }

    /**
     * Kind 2 layout: the period provider goes in onClickSelectApp, the category in expanded, the
     * category callback in position and the drop-down state in switchChecked.
     */
    constructor(
        period: () -> Period,
        category: Category,
        onCategoryChange: (Category) -> Unit,
        isDropDownMenuExpanded: MutableState<Boolean>
    ) {
        this.kind = 2
        this.onClickSelectApp = period
        this.expanded = category
        this.position = onCategoryChange
        this.switchChecked = isDropDownMenuExpanded
    }

    /**
     * The layout that kinds 0 and 1 cast from: onSelect goes in position, selection in
     * onClickSelectApp, onChange in expanded, and the last argument is either a Boolean state
     * (kind 0) or a callback (kind 1).
     */
    constructor(
        onSelect: Function1<*, Unit>,
        selection: Any?,
        onChange: Function1<*, Unit>,
        stateOrCallback: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.position = onSelect
        this.onClickSelectApp = selection
        this.expanded = onChange
        this.switchChecked = stateOrCallback
    }
}
