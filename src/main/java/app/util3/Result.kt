package app.util3

import java.io.Serializable

/**
 * Represents a class regarding the result of success or failure.
 *
 * @property value The result.
 */
class Result(val value: Any?) : Serializable {

    /**
     * Determines if the [value] are identical.
     *
     * @param other The other object to be compared.
     * @return Whether the [value] equals to the other object one.
     */
    override fun equals(other: Any?): Boolean = other is Result && value == other.value

    /**
     * Gets the hash code for the object.
     *
     * @return The hash code of [value] if present; otherwise 0.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    /**
     * Gets the text representation of the [Result].
     *
     * @return [value]'s representation if it is a failure;
     *   otherwise `Success($value)`.
     */
    override fun toString(): String = if (value is Failure) {
        // A Failure value prints as "Failure(e)" with no Success wrapper. exceptionOf checks its
        // argument itself, so passing a Result that wraps a Failure returns null.
        value.toString()
    } else {
        "Success($value)"
    }

    /**
     * Stores static properties used by [Result].
     */
    companion object {

        /**
         * Returns the exception held by [result] if it is a [Failure], or `null` otherwise.
         *
         * @param result The result.
         * @return The exception of the failure; `null` if it was not a failure.
         */
        @JvmStatic
        fun exceptionOf(result: Any?): Throwable? = if (result is Failure) result.exception else null

    }

}
