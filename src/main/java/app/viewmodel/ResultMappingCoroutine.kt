/*
 * Pairs each package name with the label resolved by viewModel.userState and returns what w7.a_2.m
 * gives for that list.
 */
package app.viewmodel

class ResultMappingCoroutine (
    private val viewModel: PaywallViewModel,
): suspend (Set<String>) -> List<Pair<String, String?>> {
    override suspend fun invoke(appList: Set<String>): List<Pair<String, String?>> {
        return w7.a_2.m(appList.map {
            it to viewModel.userState.resolveAppLabel(it)
        })
    }
}
