package app.ui.lambdas

/**
 * Reads one entry of a saved list. Kind 12 gives a restored pager its saved page count, the third
 * entry of the list.
 */
class ListLambda(val saved: List<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = saved[2]
}
