package app.ui

import androidx.compose.runtime.State

class ItemLabelSelector(
    private val state: State<*>,
    private val type: Int
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Type 0 casts to the page entry (an enum) and takes its name. Type 1 returns the pair's
        // first. Other types return its class's simple name and throw if first is null.
        return when (type) {
            0 -> (state.value as Array<*>)[index] as Enum<*>
            1 -> ((state.value as List<*>)[index] as Pair<*, *>).first
            else -> ((state.value as List<*>)[index] as Pair<*, *>).first
        }.let {
            when (type) {
                0 -> (it as Enum<*>).name
                1 -> it!!
                else -> it!!.javaClass.simpleName
            }
        }
    }
}
