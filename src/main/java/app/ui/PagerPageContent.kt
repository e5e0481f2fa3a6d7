/*
 * Renders one pager page by remembering the AppIntroduction for the page index and passing it to
 * LegalNotice. The remembered item is reloaded from pageItems only when the page index changes or
 * nothing is stored yet.
 */
package app.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer

class PagerPageContent(
    private val pageItems: G7.b_2<AppIntroduction>
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: PagerScope,
        page: Int,
        composer: Composer,
        mask: Int
    ) {
        // remember(page) { pageItems[page] }
        composer.startReplaceableGroup(99745502)
        // The mask bits for page either mark it as known changed, or as uncertain, in which case
        // composer.changed(page) decides. Known-unchanged bits skip the comparison.
        val changed = ((mask and 0x70) xor 0x30) > 32 && composer.changed(page) || (mask and 0x30) == 32
        var item = composer.rememberedValue()
        if (changed || item === Composer.Empty) {
            item = pageItems.get(page)
            composer.updateRememberedValue(item)
        }
        composer.endReplaceableGroup()
        LegalNotice(item as AppIntroduction, composer, 0)
    }
}
