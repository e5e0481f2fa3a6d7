package app.usage.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.action.ClickableContent

/** The statistics top bar: its title and, as its action, the daily alerts button. */
class TopBarComposable(
    val containerColor: Long,
    val onNavigate: () -> Unit,
    val isSelected: State<Boolean>,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        val title = ComposableLambdas.lambda1
        // Reading isSelected here causes a recompose when it flips. The fixed colour is used when
        // true, and the theme colour otherwise.
        val barColor = if (isSelected.value) Color(0xFF292C33) else MaterialTheme.colorScheme.background
        TopAppBar(
            title = title,
            actions = { ClickableContent(onNavigate, 1, containerColor)() },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = barColor),
        )
    }
}
