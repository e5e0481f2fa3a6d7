package app.viewmodel

import kotlinx.collections.immutable.toImmutableList

class ResultMappingCoroutine (
    private val viewModel: PaywallViewModel,
): suspend (Set<String>) -> List<Pair<String, String?>> {
    /**
     * Pairs each package with its label, which may be null. Order follows the set's iteration
     * order.
     */
    override suspend fun invoke(appList: Set<String>): List<Pair<String, String?>> {
        return appList.map {
            it to viewModel.userState.resolveAppLabel(it)
        }.toImmutableList()
    }
}
