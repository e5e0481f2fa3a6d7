/*
 * Composable that draws a full-width button label. A 24dp icon is pinned to the start edge and the
 * Facebook sign-up string is centered in white, both layered in one Box rather than laid out in a
 * row.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class ButtonIconLabel {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // CenterStart alignment inside the Box puts the icon at the left edge while the text
            // is centered on its own, so the two can overlap on narrow widths.
            val modifier = Modifier.size(24.dp).align(Alignment.CenterStart)
            val context = LocalContext.current
            val request = v.h_2(context)
            request.c = R.drawable.ic_facebook
            request.b()
            val painter = l.A_2.a(request.a())
            // Color.Unspecified leaves the drawable's own colors untinted.
            Icon(painter, "", modifier, Color.Unspecified)
            val modifier1 = Modifier.align(Alignment.Center)
            Text(stringResource(R.string.signup_by_facebook), modifier1, Color.White)
        }
    }
    companion object {
        val INSTANCE = ButtonIconLabel()
    }
}
