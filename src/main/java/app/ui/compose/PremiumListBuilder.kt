/*
 * Fills a lazy list with three fixed items in this order: the one-time-payment text row, a 24 dp
 * spacer and the premium introduction, which receives the radius, product supplier, title style
 * and both colors.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

internal class PremiumListBuilder(
    private val context: Context,
    private val contentColor: Color,
    private val radius: State<Dp>,
    private val premiumProduct: () -> ProductWithUIState?,
    private val titleMedium: TextStyle,
    private val accentColor: Color
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each item gets a fixed key, which must stay unique in the list; the list uses it to keep
        // item state across recompositions.
        scope.item("setting_premium_feature_one_time_payment") { PremiumItemTextRow(context, contentColor).invoke(this) }

        scope.item("spacer") { Spacer(Modifier.height(24.dp)) }

        scope.item("introduces") { PremiumIntroducesContent(radius, premiumProduct, titleMedium, accentColor, contentColor).invoke(this) }
    }
}
