package app.ui.compose2

/**
 * kind 0 reads first; every other value, including negatives, reads second.
 */
class ProviderLambda(private val viewModel: CounterState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> viewModel.first.get()
            else -> viewModel.second.get()
        }
    }
}
