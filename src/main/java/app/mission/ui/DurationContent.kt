package app.mission.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.format.DurationFormatter
import app.theme.AppTypography
import kotlin.math.abs

/** The summary card's two figures, in minutes (DurationSummary.drawDurationBar). */
object DurationContent {
    /** The day's usage. */
    val actualText: @Composable AnimatedContentScope.(Long) -> Unit = { minutes ->
        Text(DurationFormatter.formatDuration(minutes * 60_000), style = AppTypography.titleMediumBold)
    }

    /** How far the day's usage lies over (+) or under (-) the target. */
    val differenceText: @Composable AnimatedContentScope.(Long) -> Unit = { minutes ->
        val sign = if (minutes > 0) "+" else if (minutes < 0) "-" else ""
        Text(sign + DurationFormatter.formatDuration(abs(minutes) * 60_000), color = Color.Black, style = MaterialTheme.typography.labelLarge)
    }
}

/** The chip behind the target's difference. */
object ChipBackground {
    val factory: @Composable Modifier.() -> Modifier = { background(Color(0xFFE6EEF8), MaterialTheme.shapes.small) }
}

/** A changing figure slides in from the side it moves to (the same transition as app.data2.NavArgumentFunction 23/24). */
internal val countSlide: AnimatedContentTransitionScope<Long>.() -> ContentTransform = {
    if (initialState > targetState) {
        (slideInHorizontally(initialOffsetX = { offset: Int -> offset }) + fadeIn()) togetherWith
            (slideOutHorizontally(targetOffsetX = { offset: Int -> -offset }) + fadeOut())
    } else {
        (slideInHorizontally(initialOffsetX = { offset: Int -> -offset }) + fadeIn()) togetherWith
            (slideOutHorizontally(targetOffsetX = { offset: Int -> offset }) + fadeOut())
    }
}
