package app.sellarel.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import androidx.compose.ui.platform.LocalView

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ScaffoldContent(
    val content: () -> Unit,
    val showNav: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val view = LocalView.current
        // The dim effect is rebuilt when view changes and is launched keyed on view. A new window
        // view therefore gets its own effect.
        val rem = remember(view) { DialogDimEffect(view) }
        LaunchedEffect(view) { rem.invoke(this) }
        // showNav drives both the navigation slot and the list content, so both always reflect
        // the same flag.
        Scaffold(
            topBar = TopBarContent2(content),
            bottomBar = ScreenLambdas2.eighthLambda,
            floatingActionButton = { TouchHintContent(showNav) },
            containerColor = Color.Transparent,
            content = { LazyListContent(showNav)(it) },
        )
    }
}
