package app.sellarel.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar

import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Top app bar with ScreenLambdas2.sixthLambda as its first slot and ScaffoldTopBarLambda(content,
 * 2) as its fourth. Its colors come from TopAppBarDefaults with Color.Transparent.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TopBarContent2(
    val content: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        TopAppBar(title = ScreenLambdas2.sixthLambda, actions = { ScaffoldTopBarLambda(content, 2)(this) }, colors = colors)
    }
}
