package app.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.data5.BreakRepository
import app.data5.ScreenUnlockDao
import app.format.formatDuration
import app.ui.compose2.EmptyState
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import app.util.endOfDayMillis
import app.util.startOfDayMillis
import app.util.toUiState
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The usage summary of today or yesterday: total usage time and screen unlocks of that day. */
class SettingsViewModel2(val billing: BreakRepository, val settings: ScreenUnlockDao, val resources: Resources) : ViewModel() {
    // Starts at EmptyState. stateHolder is built from this same object, so this assignment
    // must come before it.
    val state = MutableStateFlow<UiState>(EmptyState)
    val stateHolder: StateFlow<UiState> = state.asStateFlow()

    /** Publishes the day's summary text (usage time and screen unlocks) as content; the share sheet sends it (ShareSender). */
    fun generateSummary(type: SummaryType) {
        state.value = IdleState
        viewModelScope.launch(Dispatchers.IO) {
            val day = if (type == SummaryType.TodaySummary) ZonedDateTime.now() else ZonedDateTime.now().minusDays(1L)
            state.value = runCatching {
                val start = day.startOfDayMillis()
                val end = day.endOfDayMillis()
                val dayName = resources.getString(if (type == SummaryType.TodaySummary) R.string.today else R.string.yesterday)
                resources.getString(R.string.summary_share_text, dayName, formatDuration(billing.getTotalUsage(start, end)), settings.getUnlockCount(start, end))
            }.toUiState()
        }
    }
}
