package app.ui.screens

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.missions.ui.missionCard
import app.model.Mission
import app.util.MissionCreatePrompt
import java.time.LocalDate
import java.time.ZonedDateTime

class CalendarContent(
    val dateTime: ZonedDateTime,
    val selectedDay: LocalDate,
    val state: ImmutableList<Mission>,
    val showHeader: Boolean,
    val onDayClick: (LocalDate) -> Unit,
    val options: ImmutableList<java.time.YearMonth>,
    val columns: Int,
    val onHeaderClick: (LocalDate) -> Unit,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {

        // The background color follows the system dark theme. Its change rebuilds the cached draw
        // callback below.
        val screenBgColor = if (isSystemInDarkTheme()) Color(0xFF1B1E25) else Color(0xFFF4F5F8)

        // Background draw callback, rebuilt only when the color changes
        val drawBackground = remember(screenBgColor) {
            // Color.value holds the packed color bits as a ULong. toLong here and toULong in
            // CacheDrawContent keep those bits unchanged.
            CacheDrawContent(0, screenBgColor.value.toLong())
        }

        // drawWithCache comes before padding, so the background fills the whole size, including
        // the area under innerPadding. Children are spaced 16 dp apart.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .drawWithCache(drawBackground as CacheDrawScope.() -> DrawResult)
                .padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                MissionCreatePrompt(
                    dateTime, selectedDay,
                    state, showHeader,
                    { onDayClick(selectedDay) }
                )
            }
            // weight(1f) gives the calendar row all the height the header row leaves free.
            Row(
                modifier = Modifier.fillMaxWidth(1f).weight(1f, fill = true),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The final argument is passed as null.
                missionCard(
                    state, options, dateTime,
                    selectedDay, columns, onHeaderClick
                )
            }
        }
    }
}
