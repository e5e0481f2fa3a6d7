/*
 * Packs the arguments of one of four screen composables into a single object and re-runs that
 * composable on demand with a given Composer. Each constructor stores its screen's nine arguments
 * in the same shared fields and sets classId. invoke switches on classId, casts each field back to
 * the type that screen expects, and passes the fields in the constructor's parameter order. The
 * change bits captured at construction travel with the object. What a field means depends entirely
 * on which constructor built the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.paging.compose.LazyPagingItems
import app.block.ui.LockScreenScaffold
import app.lock.model.ExportRange
import app.lock.model.FileType
import app.ui.compose2.EmptyDefaults
import z7.j

/**
 * Has the (Composer, Int) -> Unit shape that Compose uses for lambdas that re-run a composable.
 */
class ActionRowUpdate : Function2<Composer, Int, Unit> {
    /**
     * Picks the branch in invoke: 0 is usage alerts, 1 is export, 2 is account settings, and 3 or
     * any other value is the lock screen. Only the constructors set it.
     */
    val classId: Int
    /**
     * The type of this shared slot changes with the screen. It holds the export range when classId
     * is 1 but a share callback when classId is 2, so the cast in invoke must match the
     * constructor that filled it.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val firstAction: Function0<*>
    val firstHandler: Function<*>
    val secondHandler: Function<*>
    val fifthArg: Any?
    val lastAction: Function0<*>
    /**
     * Change bits from the original call. Each branch ORs in the lowest bit and passes the result
     * through updateChangedFlags before giving it to the screen.
     */
    val changedFlags: Int

    /**
     * Export form. It sets classId 1 and stores the arguments in the slots that branch 1 reads
     * them back from, in the same order.
     */
    constructor(
        range: ExportRange,
        fileType: FileType,
        customRange: j?,
        exportState: EmptyDefaults<*>,
        onPopBackStack: Function0<*>,
        onRangeChange: Function1<*, *>,
        onFileTypeChange: Function1<*, *>,
        onRangeSelected: Function1<*, *>,
        onClickExport: Function0<*>,
        changed: Int,
    ) {
        classId = 1
        firstArg = range
        secondArg = fileType
        thirdArg = customRange
        fourthArg = exportState
        firstAction = onPopBackStack
        firstHandler = onRangeChange
        secondHandler = onFileTypeChange
        fifthArg = onRangeSelected
        lastAction = onClickExport
        changedFlags = changed
    }

    /**
     * The casts are only checked when they run. A constructor whose slot assignments disagree with
     * its branch fails here with a ClassCastException, not at construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            // Usage alerts branch. The paging items sit in fifthArg, and the two plain providers
            // sit in firstAction and lastAction.
            0 -> UsageAlertsContent(
                firstAction,
                lastAction,
                fifthArg as LazyPagingItems<*>,
                firstArg as Function0<*>,
                secondArg as Function0<*>,
                firstHandler as Function1<*, *>,
                thirdArg as Function0<*>,
                secondHandler as Function1<*, *>,
                fourthArg as Function0<*>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            1 -> {
                // Computed into a local before the call. The other branches compute the same value
                // inline.
                val flags = updateChangedFlags(changedFlags or 1)
                ExportScreen(
                    firstArg as ExportRange,
                    secondArg as FileType,
                    thirdArg as j?,
                    fourthArg as EmptyDefaults<*>,
                    firstAction,
                    firstHandler as Function1<*, *>,
                    secondHandler as Function1<*, *>,
                    fifthArg as Function1<*, *>,
                    lastAction,
                    composer,
                    flags,
                )
            }
            // Account settings branch. fifthArg holds the logout state, and every other slot holds
            // a no-argument function.
            2 -> AccountSettingsContent(
                firstAction,
                fifthArg as EmptyDefaults<*>,
                lastAction,
                firstArg as Function0<*>,
                secondArg as Function0<*>,
                thirdArg as Function0<*>,
                fourthArg as Function0<*>,
                firstHandler as Function0<*>,
                secondHandler as Function0<*>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            else -> LockScreenScaffold(
                firstAction,
                lastAction,
                firstArg as Function0<*>,
                secondArg as Function0<*>,
                thirdArg as Function0<*>,
                firstHandler as Function1<*, *>,
                fourthArg as Function0<*>,
                fifthArg as Function0<*>,
                secondHandler as Function2<*, *, *>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }

    /**
     * Account settings form (classId 2). user goes to firstAction and onPopBackStack to
     * lastAction, which is the order branch 2 reads them in.
     */
    constructor(
        user: Function0<*>,
        logoutState: EmptyDefaults<*>,
        onPopBackStack: Function0<*>,
        onClickShare: Function0<*>,
        onClickLogout: Function0<*>,
        onClickChangePassword: Function0<*>,
        onClickDeleteAccount: Function0<*>,
        onClickRecommendToFriends: Function0<*>,
        onLogout: Function0<*>,
        changed: Int,
    ) {
        classId = 2
        firstAction = user
        fifthArg = logoutState
        lastAction = onPopBackStack
        firstArg = onClickShare
        secondArg = onClickLogout
        thirdArg = onClickChangePassword
        fourthArg = onClickDeleteAccount
        firstHandler = onClickRecommendToFriends
        secondHandler = onLogout
        changedFlags = changed
    }

    /**
     * Usage alerts form (classId 0). appUsageAlerts is the only paging value and goes to fifthArg,
     * the slot branch 0 casts to LazyPagingItems.
     */
    constructor(
        deviceUsageAlert: Function0<*>,
        screenUnlockUsageAlert: Function0<*>,
        appUsageAlerts: LazyPagingItems<*>,
        expandedItems: Function0<*>,
        onPopBackStack: Function0<*>,
        onUpdateUsageAlert: Function1<*, *>,
        onClickSelectPermittedApps: Function0<*>,
        onClickDeleteUsageAlert: Function1<*, *>,
        setAppUsage: Function0<*>,
        changed: Int,
    ) {
        classId = 0
        firstAction = deviceUsageAlert
        lastAction = screenUnlockUsageAlert
        fifthArg = appUsageAlerts
        firstArg = expandedItems
        secondArg = onPopBackStack
        firstHandler = onUpdateUsageAlert
        thirdArg = onClickSelectPermittedApps
        secondHandler = onClickDeleteUsageAlert
        fourthArg = setAppUsage
        changedFlags = changed
    }

    /**
     * Lock screen form (classId 3). onTimerFinished is the only two-argument callback and goes to
     * secondHandler, which the else branch casts to Function2.
     */
    constructor(
        timerFinishedState: Function0<*>,
        shouldCloseActivity: Function0<*>,
        lockWithProfile: Function0<*>,
        timer: Function0<*>,
        showPermittedAppsTooltip: Function0<*>,
        onClickPermittedApps: Function1<*, *>,
        onClickResetTime: Function0<*>,
        onDismissPermittedAppsTooltip: Function0<*>,
        onTimerFinished: Function2<*, *, *>,
        changed: Int,
    ) {
        classId = 3
        firstAction = timerFinishedState
        lastAction = shouldCloseActivity
        firstArg = lockWithProfile
        secondArg = timer
        thirdArg = showPermittedAppsTooltip
        firstHandler = onClickPermittedApps
        fourthArg = onClickResetTime
        fifthArg = onDismissPermittedAppsTooltip
        secondHandler = onTimerFinished
        changedFlags = changed
    }
}
