/*
 * An error callback that discards any throwable it receives; one shared instance is exposed.
 */
package app.events2

class ThrowableConsumer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The throwable is ignored.
    }

    companion object {
        @JvmField
        val instance: ThrowableConsumer =
            ThrowableConsumer()
    }
}
