/*
 * Asks HomeViewModel2's sync repository to refresh, passing true.
 */
package app.viewmodel

class RefreshAction(
    private val label: HomeViewModel2
) {

    suspend operator fun invoke() {
        label.syncRepository.refresh(true)
    }
}
