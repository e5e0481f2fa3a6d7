package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
class TopAppBarContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The bar takes a fixed dark colour in dark theme and is transparent otherwise.
        TopAppBar(
            title = CopyrightItems.instance,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = if (isSystemInDarkTheme()) Color(4280888371L) else Color.Transparent)
        )
    }

    companion object {
        @JvmField
        val instance = TopAppBarContent()
    }
}
