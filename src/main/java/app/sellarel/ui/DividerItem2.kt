/*
 * Draws a horizontal divider inset 16 dp on both sides, colored by isActive.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class DividerItem2(private val isActive : Boolean) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
            ,
            color = when(isActive){
                true -> Color(0xFF9D9EA6)
                else -> Color(0xFFF0F2F3)
            }
        )
    }
}
