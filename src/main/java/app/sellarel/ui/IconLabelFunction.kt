/*
 * Labels icons[index]: kind 0 yields the enum constant's name, and any other kind yields its
 * runtime class's simple name.
 */
package app.sellarel.ui

import app.lock.model.IconType
import kotlin.enums.EnumEntries

class IconLabelFunction(val icons: EnumEntries<IconType>, private val kind: Int) : (Int) -> String {
    override fun invoke(index: Int): String {
        return when (kind) {
            0 -> icons[index].name
            else -> icons[index].javaClass.simpleName
        }
    }
}
