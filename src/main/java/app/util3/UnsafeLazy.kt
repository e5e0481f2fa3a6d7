package app.util3

import java.io.Serializable

/**
 * An unsafe implementation of the lazy pattern to be used as delegate that calculates the value for the first time.
 * Any following access to the [value] property returns the calculated result.
 *
 * @constructor
 * @param initializer The function that helps your initialization of lazy value.
 */
internal class UnsafeLazy(private var initializer: (() -> Any?)?) : LazyValue2, Serializable {

    /**
     * Gets the instance of [SerializedValue] for serialization.
     */
    private fun writeReplace(): Any = SerializedValue(value)

    /**
     * Use a variable in order to store the result of [initializer].
     */
    private var cachedValue: Any? = Uninitialized

    /**
     * Gets the lazy value.
     *
     * @return The lazy value. If the value has not been initialized,
     *   use the [initializer] to initialize the value firstly, get it in further.
     */
    override val value: Any?
        get() {
            // Compute the value on first access; afterwards return the stored result.
            if (cachedValue === Uninitialized) {
                // There is no lock, so two threads reading at the same time may both see
                // Uninitialized. If the initializer throws, both fields are left unchanged and the
                // next read retries.
                cachedValue = initializer!!()
                // Dropping the lambda lets the objects it captured be collected.
                initializer = null // clear the function.
            }
            // A null result is stored as null, not as the marker, so it is never computed again.
            return cachedValue // Return the calculated value as the result.
        }

    /**
     * Gets the text representation of this lazy instance.
     *
     * @return The text representation of the instance.
     */
    override fun toString(): String = if (cachedValue !== Uninitialized) value.toString() else "Lazy value not initialized yet."

}
