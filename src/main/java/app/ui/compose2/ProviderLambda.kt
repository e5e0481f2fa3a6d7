package app.ui.compose2

/**
 * kind 0 reads the first value; every other value, including negatives, reads the second.
 */
class ProviderLambda(private val viewModel: CounterState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> viewModel.firstValue.intValue
            else -> viewModel.secondValue.intValue
        }
    }
}
