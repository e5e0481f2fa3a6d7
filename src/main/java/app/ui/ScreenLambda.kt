/*
 * Wraps one of several composable screens, together with its arguments, in a single (Composer,
 * Int) -> Unit object, and calls that screen when the object is invoked with a composer. The
 * integer kind chooses the screen. The constructors store the arguments in three untyped slots,
 * target, onClick and extra. invoke casts each slot back to the type the chosen screen expects, so
 * a kind must always be paired with slot contents of matching types, or the cast throws
 * ClassCastException at call time. Every branch forwards the changed value given at construction,
 * with its lowest bit set, through RecomposeScopeImplKt.a, not the flags passed to invoke.
 */
package app.ui

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import app.lock.model.IconType
import app.sellarel.ui.IconPickerScaffold
import app.sellarel.ui.SellaRelScreen
import app.mission.ui.timelineEntry
import app.model.GroupMember
import app.ui.compose.ExcludedAppsScreens
import app.ui.compose.IftttScreens
import app.ui.compose.PremiumPaywallScreens
import app.ui.compose.SummaryScreens
import app.ui.compose.UsageAlertsScreens
import app.ui.compose2.EmptyDefaults
import app.usage.ui.StatisticsScreen
import app.usage.ui.UsageAlertScreens
import app.viewmodel.AppUsageViewModel
import app.viewmodel.DailyUsageViewModel
import app.viewmodel.Gender
import app.viewmodel.HomeViewModel2
import app.viewmodel.SellaRelViewModel
import app.viewmodel.PremiumViewModel
import app.viewmodel.ResourceViewModel
import app.viewmodel.SettingsViewModel2
import app.viewmodel.SettingsViewModel3

/**
 * Slot names do not fix what they hold: for kind 1 onClick holds a Gender, and for kind 4 target
 * holds a setter, so read each branch to see what a slot carries.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda private constructor(
    private val kind: Int,
    private val changed: Int,
    private val target: Any?,
    private val onClick: Any?,
    private val extra: Any?
) : (Composer, Int) -> Unit {

    /**
     * Kind 1 keeps the Gender in onClick and the callback in extra. target gets RowScopeInstance,
     * which the kind 1 branch never reads.
     */
    constructor(gender: Gender, onGenderChange: (Gender) -> Unit, changed: Int) :
        this(1, changed, RowScopeInstance, gender, onGenderChange)

    /**
     * This overload and the next two pass their arguments unchanged to the same slots and differ
     * only in the parameter types that select them. The caller chooses kind, so the values must
     * suit that branch; for example, kind 2 needs a ResourceViewModel in target and () -> Unit
     * callbacks in onClick and extra.
     */
    constructor(target: Any?, onClick: Function<*>, extra: Any?, changed: Int, kind: Int) :
        this(kind, changed, target, onClick, extra)

    constructor(onClick: () -> Unit, target: Any?, extra: Any?, changed: Int, kind: Int) :
        this(kind, changed, target, onClick, extra)

    constructor(onClick: () -> Unit, extra: () -> Unit, target: Any?, changed: Int, kind: Int) :
        this(kind, changed, target, onClick, extra)

    /**
     * Kind 10 puts the four-argument item callback in target, the daily-alerts callback in onClick
     * and the view model in extra. The kind 10 branch reads them back in that layout.
     */
    constructor(
        onClickItem: Function4<*, *, *, *, *>,
        viewModel: DailyUsageViewModel,
        onClickDailyAlerts: () -> Unit,
        changed: Int
    ) : this(10, changed, onClickItem, onClickDailyAlerts, viewModel)

    /**
     * composerFlags is not read here; each screen gets flags built from the stored changed value
     * instead.
     */
    override fun invoke(composer: Composer, composerFlags: Int) {
        // Kinds 0 to 12 each map to one screen, and any other value falls through to the else
        // branch.
        when (kind) {
            0 -> {
                val html = target as EmptyDefaults
                val onClickRetry = onClick as () -> Unit
                val onPopBackStack = extra as () -> Unit

                LoginMethodRoutes.LoginMethodContent(
                    html,
                    onClickRetry,
                    onPopBackStack,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }

            // Here onClick holds the selected Gender, not a click handler.
            1 -> {
                val onGenderChange = extra as (Gender) -> Unit

                RegisterScreens.GenderSelector(
                    onClick as Gender,
                    onGenderChange,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }

            // LoginRoute takes its view model third, after both callbacks, while the slots hold it
            // in target.
            2 -> {
                val onNavigateToChooseLoginMethod = onClick as () -> Unit
                val onPopBackStack = extra as () -> Unit

                LoginRoutes.LoginRoute(
                    onNavigateToChooseLoginMethod,
                    onPopBackStack,
                    target as ResourceViewModel,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }

            3 -> {
                val onPopBackStack = onClick as () -> Unit
                val onClickSelectPermittedApps = extra as () -> Unit

                UsageAlertsScreens.UsageAlertsScreen(
                    onPopBackStack,
                    onClickSelectPermittedApps,
                    target as HomeViewModel2,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }
            // Kind 4 stores only functions: the back action in onClick, a getter for whether an
            // end was requested before in extra, and the matching setter in target.
            4->{
                val onPopBackStack: () -> Unit = onClick as () -> Unit
                val isIFTTTEndRequestedBefore = extra as () -> Boolean
                val onChangeIFTTTEndRequestedBefore = target as (Boolean) -> Unit

                IftttScreens.IftttScaffold(
                    onPopBackStack,
                    isIFTTTEndRequestedBefore,
                    onChangeIFTTTEndRequestedBefore,
                    composer,
                    RecomposeScopeImplKt.a(changed or 1)
                )
            }
            5 -> {
                val onPremiumPurchased: () -> Unit = onClick as () -> Unit
                val onPopBackStack: () -> Unit = extra as () -> Unit

                PremiumPaywallScreens.PremiumRoute(
                    onPremiumPurchased,
                    target as PremiumViewModel,
                    onPopBackStack,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }

            // Kind 6 takes a Modifier from extra, as the else branch does, so a caller that builds
            // either must pass a Modifier in that slot.
            6 -> {
                val qtPremiumProduct: () -> Any? = onClick as () -> Any?
                val onValidatePurchase: (Any?, Any?) -> Unit = target as (Any?, Any?) -> Unit
                val modifier: Modifier = extra as Modifier

                PremiumPaywallScreens.PremiumProductButton(
                    qtPremiumProduct,
                    onValidatePurchase,
                    modifier,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }

            7 -> {
                val onPopBackStack = onClick as () -> Unit
                val onClickShareTopApps = extra as (Any?) -> Unit

                SummaryScreens.SummaryScreen(
                    onPopBackStack,
                    target as SettingsViewModel2,
                    onClickShareTopApps,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }

            8 -> {
                val onPopBackStack = onClick as () -> Unit
                val onClickAdd = extra as () -> Unit

                ExcludedAppsScreens.ExcludedAppsRoute(
                    onPopBackStack,
                    target as SettingsViewModel3,
                    onClickAdd,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }

            9 -> {
                val onPopBackStack = onClick as () -> Unit
                val onClickDailyAlerts = extra as () -> Unit

                UsageAlertScreens.showQualityTimeScreen(
                    onPopBackStack,
                    target as AppUsageViewModel,
                    onClickDailyAlerts,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }

            // The arguments are cast inline, in the order the screen takes them, which differs
            // from the slot order used by the constructor.
            10 -> {
                StatisticsScreen.StatisticsScreen(
                    target as (Any?, Any?, Any?, Any?) -> Unit,
                    extra as DailyUsageViewModel,
                    onClick as () -> Unit,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }

            11 -> {
                val onClickPlayNow: (Any?) -> Unit = target as (Any?) -> Unit
                val onClickEditSellaRel: (Any?) -> Unit = onClick as (Any?) -> Unit
                val sellaRelViewModel: SellaRelViewModel = extra as SellaRelViewModel
                // This local shadows the field with the same value, so the flags passed below are
                // unchanged.
                val changed: Int = changed

                SellaRelScreen(
                    onClickPlayNow,
                    onClickEditSellaRel,
                    sellaRelViewModel,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }

            12 -> {
                val iconType: IconType = target as IconType
                val onDone: (Any?) -> Unit = onClick as (Any?) -> Unit
                val onSelect: (Any?) -> Unit = extra as (Any?) -> Unit

                IconPickerScaffold(
                    iconType,
                    onDone,
                    onSelect,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }

            else -> {
                // Any kind outside 0 to 12 ends up here, so an unrecognised kind still casts
                // target to GroupMember and throws if target holds anything else.
                val item = target as GroupMember
                val expandedItems = onClick as () -> Any?

                timelineEntry(
                    item,
                    expandedItems,
                    extra as Modifier,
                    composer,
                    RecomposeScopeImplKt.a(changed or 0x1)
                )
            }
        }
    }
}
