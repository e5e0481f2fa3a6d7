/*
 * The saved-state alert id drives alertFlow: each new id switches to observing that alert, and
 * errors turn into null. usageFlow follows alertFlow, turning each alert into a string through
 * NonNullUsageMapper and StringFetcher while skipping null results. Both flows start eagerly in
 * viewModelScope, so the queries run from construction rather than from the first collector.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AppLabelResolver
import app.data5.GoalDao
import app.data5.SellaRelWriteDao
import app.data5.UsageAlertQuery
import app.data5.UsageEntryWriter
import app.model.UsageAlert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/** The usage alert opened from its notification (UsageAlertActivity): the alert and its app's name. */
@OptIn(ExperimentalCoroutinesApi::class)
class UsageAlertViewModel(
    val dataSource: UsageAlertQuery,
    firstRepository: SellaRelWriteDao,
    secondRepository: SellaRelWriteDao,
    thirdRepository: UsageEntryWriter,
    fourthRepository: GoalDao,
    fifthRepository: AppLabelResolver,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val firstRepository: SellaRelWriteDao
    private val secondRepository: SellaRelWriteDao
    private val thirdRepository: UsageEntryWriter
    private val fourthRepository: GoalDao
    val appInfoRepository: AppLabelResolver

    val alertFlow: StateFlow<UsageAlert?>
    val usageFlow: StateFlow<String?>

    init {
        this.firstRepository = firstRepository
        this.secondRepository = secondRepository
        this.thirdRepository = thirdRepository
        this.fourthRepository = fourthRepository
        this.appInfoRepository = fifthRepository
        // Without a stored id the default -1 is passed to observeAlertById.
        val alertId = savedStateHandle.getStateFlow("usageAlertId", -1L)
        // After an error, catch emits one null and the upstream ends, so alertFlow stays null and
        // stops following id changes.
        alertFlow = alertId.flatMapLatest { id -> dataSource.observeAlertById(id) }
            .catch { emit(null) }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        // mapLatest cancels unfinished work when a newer alert arrives, and filterNotNull keeps
        // the previous value instead of publishing null.
        @Suppress("UNCHECKED_CAST")
        val mappedUsage = alertFlow.mapLatest(NonNullUsageMapper(2, null) as suspend (UsageAlert?) -> String?).filterNotNull()
            .mapLatest { StringFetcher(this).invoke(it) }
        // Errors end the flow silently, leaving the last string in place; "" shows until the first
        // one arrives.
        usageFlow = mappedUsage.catch { }
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    }
}
