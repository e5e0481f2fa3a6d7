package app.sellarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lock.model.IconType
import app.theme.AppTypography
import kotlin.enums.EnumEntries

/** Scaffold body: a header row above a six-column grid of profile icons. */
class IconPickerContent(
    val icons: EnumEntries<IconType>,
    val selectedIcon: IconType,
    val onSelectIcon: (IconType?) -> Unit,
) {
    /**
     * Called by the scaffold with its inner padding.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(Modifier.padding(innerPadding)) {
            // Header row, background follows the dark theme
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(
                        if (isSystemInDarkTheme()) Color(0xFF202127) else Color(0xFFEDEEF1),
                        RectangleShape
                    )
            ) {
                // The header text gets 24 of horizontal padding and 8 of vertical padding.
                Text(
                    stringResource(2131951883),
                    Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                    style = AppTypography.headerStyle
                )
            }

            // Icon grid
            val spacing = 16.dp
            // The grid content is rebuilt only when the icons, the selected icon or the callback
            // changed. Otherwise the stored instance is reused, so the grid keeps the same content
            // across recompositions.
            val gridContent = remember(icons, selectedIcon, onSelectIcon) {
                ProfileActionLambda(icons, selectedIcon, onSelectIcon)
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(6),
                // Padding is 16 on start, top and end.
                contentPadding = PaddingValues(start = spacing, top = spacing, end = spacing),
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                content = gridContent
            )
        }
    }
}
