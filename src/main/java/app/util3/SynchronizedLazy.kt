package app.util3

import java.io.Serializable

/**
 * A thread-safe implementation of the lazy pattern to be used as delegate.
 *
 * @constructor
 * @param initializer The initializer lambda.
 */
internal class SynchronizedLazy(initializer: () -> Any?) : LazyValue2, Serializable {

    /**
     * The initializer lambda.
     */
    private var initializer: (() -> Any?)? = initializer

    /**
     * The current stores for current value.
     */
    @Volatile
    private var cachedValue: Any? = Uninitialized

    /**
     * The lock object for [cachedValue].
     */
    private val lock: Any = this // Locks on this instance.

    /**
     * Gets the instance of [SerializedValue] for serialization.
     */
    private fun writeReplace(): Any = SerializedValue(value)

    /**
     * Returns `true` if a value for this `Lazy` instance has already been initialized, and `false` otherwise.
     * Once this function has returned `true`, it stays `true` for the rest of lifetime of this `Lazy` instance.
     *
     * @return Whether the [cachedValue] is initialized.
     */
    fun isInitialized(): Boolean = cachedValue !== Uninitialized

    /**
     * Gets the lazy value.
     *
     * @return The lazy value. If the value has not been initialized,
     *   use the [initializer] to initialize the value firstly (entering a synchronized block),
     *   get it in further.
     */
    override val value: Any?
        get() {
            // The volatile field is read once, so the check and the return see the same value.
            val value = cachedValue
            // Uninitialized is the marker instead of null, so a null result still counts as
            // initialized and is not computed again.
            if (value !== Uninitialized) {
                return value
            }

            // The lock is this instance, so outside code that synchronizes on it blocks every
            // first read.
            return synchronized(lock) {
                // Do second-check in case it is initialized by other threads.
                val doubleCheckedValue = cachedValue
                // Another thread may have finished initializing while this one waited for the
                // lock. If the initializer throws, nothing is stored and the next read tries
                // again.
                if (doubleCheckedValue !== Uninitialized) {
                    // This value was already published by the thread that ran the initializer.
                    doubleCheckedValue
                } else {
                    // Do initialization, since the `cachedValue` is really uninitialized.
                    initializer!!().also { newValue -> cachedValue = newValue; initializer = null }
                }
            }
        }

    /**
     * Gets the text representation of this lazy instance.
     *
     * @return The text representation of the instance.
     */
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
