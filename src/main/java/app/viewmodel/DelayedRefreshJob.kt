/*
 * Invoking it suspends while the owner's user repository refreshes.
 */
package app.viewmodel

class DelayedRefreshJob(private val owner: AccountViewModel) {
    suspend operator fun invoke() {
        owner.userRepository.refresh()
    }
}
