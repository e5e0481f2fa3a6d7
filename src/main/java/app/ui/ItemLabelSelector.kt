package app.ui

import androidx.compose.runtime.State

class ItemLabelSelector(
    private val state: State<*>,
    private val type: Int
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Type 0 casts to PageItem and takes its name. Type 1 returns the pair's first. Other
        // types return its class's simple name and throw if first is null.
        return when (type) {
            0 -> (state.value as Array<*>)[index] as PageItem
            1 -> ((state.value as F7.b_2<*>).get(index) as Pair<*, *>).first
            else -> ((state.value as F7.b_2<*>).get(index) as Pair<*, *>).first
        }.let {
            when (type) {
                0 -> (it as PageItem).name
                1 -> it
                else -> it!!.javaClass.simpleName
            }
        }
    }
}
