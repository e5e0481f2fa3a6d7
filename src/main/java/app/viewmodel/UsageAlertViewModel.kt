package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AppLabelResolver
import app.data5.GoalDao
import app.data5.SellaRelWriteDao
import app.data5.UsageAlertQuery
import app.data5.UsageEntryWriter
import app.datastore.flow.FlowMapper2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class UsageAlertViewModel(
    private val dataSource: UsageAlertQuery,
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
    private val fifthRepository: AppLabelResolver

    val alertFlow: StateFlow<Any?>
    val usageFlow: StateFlow<Any?>

    init {
        this.firstRepository = firstRepository
        this.secondRepository = secondRepository
        this.thirdRepository = thirdRepository
        this.fourthRepository = fourthRepository
        this.fifthRepository = fifthRepository
        // -1L is the default when no usageAlertId has been saved in the SavedStateHandle.
        val alertId = savedStateHandle.getStateFlow("usageAlertId", -1L)
        // stateIn seeds alertFlow with null, so collectors see null before the first alert is
        // mapped.
        alertFlow = FlowMapper2(
            L7.B_2(L7.B_2(alertId, this, 13), FlowStageLambda(3, null, 4), 0)
                .flowOn(I7.S_2.b),
            5
        )
            .stateIn(viewModelScope, L7.u0_2.a, null)
        // mapLatest cancels an unfinished string fetch when a newer alert arrives, so only the
        // latest alert's text is emitted.
        val mappedUsage = FlowMapper2(alertFlow.mapLatest(NonNullUsageMapper(2, null)), 5)
            .mapLatest(StringFetcher(this, null))
        // usageFlow holds an empty string until the first fetched value arrives.
        usageFlow = L7.B_2(FlowMapper2(mappedUsage, 5), FlowStageLambda(3, null, 3), 0)
            .stateIn(viewModelScope, L7.u0_2.a, "")
    }
}
