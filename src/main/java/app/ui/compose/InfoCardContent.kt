/*
 * Column content that first composes SpacerKt.a with a modifier derived from topPaddingState, then
 * four ListItemKt.a calls built the same way. Each call receives a headline lambda, a cached
 * lambda from ComposeLambdaCache2, an InfoItemSupportingText and a leading lambda. All four share
 * textColor and the same container color, and accentColor goes to each leading lambda. The
 * supporting-text selectors run 1, 2, 3 and then 0, and only the fourth call receives a non-null
 * modifier.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItemKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

class InfoCardContent(
    val topPaddingState: State<Dp>,
    val textColor: Long,
    val textStyle: TextStyle,
    val accentColor: Long
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Worked case: changed = 16 while the composer is skipping leaves the previous content as is,
     * and changed = 17 forces all four items to recompose.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // topPaddingState.value.value unwraps the State and then the Dp to a Float before 24
            // is added, so a 56 dp state gives 80. Reading the State here makes this content
            // recompose whenever that state changes.
            SpacerKt.a(
                composer,
                PaddingKt.i(Modifier.Companion, 0.0f, topPaddingState.value.value + 24, 0.0f, 0.0f, 13)
            )
            // The same containerColor goes to each of the four ListItemDefaults.a calls, and each
            // call produces its own colors value.
            val containerColor = Color.h
            val firstColors = ListItemDefaults.a(containerColor, 0L, 0L, 0L, composer, 510)
            // Argument order is: headline lambda, a null modifier, the cached lambda, the
            // supporting-text lambda, the leading lambda, a null slot, and then the colors.
            ListItemKt.a(
                ComposableLambdaKt.b(composer, -1130873302, FirstItemHeadline(textColor, textStyle)),
                null,
                ComposeLambdaCache2.lambdaOne,
                ComposableLambdaKt.b(composer, -218035641, InfoItemSupportingText(1, textColor)),
                ComposableLambdaKt.b(composer, -1345412186, FirstItemLeading(accentColor)),
                null,
                firstColors,
                0.0f, 0.0f, composer, 28038, 418
            )
            val secondColors = ListItemDefaults.a(containerColor, 0L, 0L, 0L, composer, 510)
            ListItemKt.a(
                ComposableLambdaKt.b(composer, 502883731, SecondItemHeadline(textColor)),
                null,
                ComposeLambdaCache2.lambdaTwo,
                ComposableLambdaKt.b(composer, 1566547568, InfoItemSupportingText(2, textColor)),
                ComposableLambdaKt.b(composer, 489446415, SecondItemLeading(accentColor)),
                null,
                secondColors,
                0.0f, 0.0f, composer, 28038, 418
            )
            val thirdColors = ListItemDefaults.a(containerColor, 0L, 0L, 0L, composer, 510)
            ListItemKt.a(
                ComposableLambdaKt.b(composer, 1432043826, ThirdItemHeadline(textColor)),
                null,
                ComposeLambdaCache2.lambdaThree,
                ComposableLambdaKt.b(composer, -1799259633, InfoItemSupportingText(3, textColor)),
                ComposableLambdaKt.b(composer, 1418606510, ThirdItemLeading(accentColor)),
                null,
                thirdColors,
                0.0f, 0.0f, composer, 28038, 418
            )
            val bottomPadding = PaddingKt.i(Modifier.Companion, 0.0f, 0.0f, 0.0f, 40.0f, 7)
            val fourthColors = ListItemDefaults.a(containerColor, 0L, 0L, 0L, composer, 510)
            // This item alone gets bottomPadding, built from Modifier.Companion with 40.0f as its
            // last float. Its trailing ints (28086, 416) also differ from the other three calls
            // (28038, 418).
            ListItemKt.a(
                ComposableLambdaKt.b(composer, -1933763375, FourthItemHeadline(textColor)),
                bottomPadding,
                ComposeLambdaCache2.lambdaFour,
                ComposableLambdaKt.b(composer, -870099538, InfoItemSupportingText(0, textColor)),
                ComposableLambdaKt.b(composer, -1947200691, FourthItemLeading(accentColor)),
                null,
                fourthColors,
                0.0f, 0.0f, composer, 28086, 416
            )
        }
    }
}
