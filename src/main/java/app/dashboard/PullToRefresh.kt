package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

/**
 * The pull-to-refresh state the timeline page is written against (isRefreshing, verticalOffset, nestedScrollConnection,
 * endRefresh: material3 1.2's PullToRefreshState, which the material3 served here no longer has). Pulling the page's
 * list down at its top past [threshold] starts a refresh; endRefresh hides the indicator again.
 */
@Stable
class PullToRefreshState(private val threshold: Float) {
    var isRefreshing by mutableStateOf(false)
        private set
    var verticalOffset by mutableFloatStateOf(0f)
        private set
    private var distance = 0f

    fun startRefresh() {
        isRefreshing = true
        verticalOffset = threshold
    }

    fun endRefresh() {
        isRefreshing = false
        verticalOffset = 0f
    }

    val nestedScrollConnection = object : NestedScrollConnection {
        // An upward drag first takes back what was pulled.
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
            if (source == NestedScrollSource.UserInput && available.y < 0 && distance > 0) pull(available.y) else Offset.Zero

        // What the list can't scroll at its top is the pull.
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (source == NestedScrollSource.UserInput && available.y > 0 && !isRefreshing) pull(available.y) else Offset.Zero

        override suspend fun onPreFling(available: Velocity): Velocity {
            if (!isRefreshing) {
                if (distance >= threshold) startRefresh() else verticalOffset = 0f
            }
            distance = 0f
            return Velocity.Zero
        }
    }

    private fun pull(dy: Float): Offset {
        val before = distance
        distance = (distance + dy).coerceAtLeast(0f)
        if (!isRefreshing) verticalOffset = distance.coerceAtMost(threshold)
        return Offset(0f, distance - before)
    }
}

@Composable
fun rememberPullToRefreshState(): PullToRefreshState {
    val threshold = with(LocalDensity.current) { 80.dp.toPx() }
    return remember { PullToRefreshState(threshold) }
}
