/*
 * White text for the top bar button that calls onClickDone, taken from a string resource; the row
 * scope is required by the call site but unused.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

object ButtonLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(2131952153),
            color = Color.White
        )
    }
}
