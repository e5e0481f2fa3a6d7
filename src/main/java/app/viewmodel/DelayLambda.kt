/*
 * Sends delayMillis through the owner's events when invoked.
 */
package app.viewmodel

internal class DelayLambda(private val owner: EventChannelOwner, private val delayMillis: Long) {
    suspend operator fun invoke() {
        owner.events.send(delayMillis)
    }
}
