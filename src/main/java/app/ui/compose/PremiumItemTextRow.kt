/*
 * Composes one lazy-list row holding the one-time-payment premium text, keeping its resource
 * styling and centered in bold bodyLarge. The conversion to an AnnotatedString receives the
 * ambient text style color, while textColor is passed to Text itself.
 */
package app.ui.compose

import app.R
import app.ui.compose2.SpannedTextConverter
import android.content.Context
import android.text.SpannedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * context is only used to read the string resource.
 */
internal class PremiumItemTextRow(
    private val context: Context,
    private val textColor: Color
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {

        // The row fills the width and centers its child, which takes 60% of that width: on a 400
        // dp row the text is 240 dp wide, centered, and wraps inside it.
        Row(
            modifier = Modifier.fillMaxWidth(),

            verticalAlignment = Alignment
                .CenterVertically,
            horizontalArrangement = Arrangement
                .Center,
        ) {
            // getText keeps the resource's styling spans, which getString would drop.
            // SpannedString hands SpannedTextConverter.toAnnotatedString a Spanned to convert.
            Text(
                text = SpannedTextConverter.toAnnotatedString(
                    SpannedString(context.getText(R.string.setting_premium_feature_one_time_payment)),
                    LocalTextStyle.current.color
                ),
                modifier = Modifier.fillMaxWidth(0.6f),
                color = textColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
