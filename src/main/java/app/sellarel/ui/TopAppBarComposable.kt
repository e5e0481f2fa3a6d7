package app.sellarel.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
class TopAppBarComposable(
    val titleColor: Long,
    val navigationAction: () -> Unit,
    /**
     * True picks the fixed colour 0xFF303136 for the bar; false uses Color.White.
     */
    val tinted: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Copied to locals so the icon content receives these values directly.
        val navigationAction = navigationAction
        val titleColor = titleColor
        TopAppBar(
            title = ScreenLambdas2.hintTextLambda,
            actions = { BackNavigationIconContent(titleColor, navigationAction)() },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = if (tinted) Color(0xFF303136) else Color.White),
        )
    }
}

/** The bar's back arrow, tinted with the title colour; a tap runs the navigation action. */
class BackNavigationIconContent(val titleColor: Long, val navigationAction: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = navigationAction) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, Icons.AutoMirrored.Filled.ArrowBack.name, tint = Color(titleColor.toULong()))
        }
    }
}
