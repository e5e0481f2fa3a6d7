package app.util3

import java.io.Serializable

/**
 * Represents a failure.
 * @property exception The exception of the failure.
 */
class Failure(val exception: Throwable) : Serializable {

    /**
     * Determine if the [other] object is also a failure and has the same exception.
     *
     * @param other The other object to be compared.
     * @return Whether the [other] object is also a failure and has the same exception.
     *    If [other] is `null`, will return `false`.
     */
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

    /**
     * Gets the hash code of the exception.
     *
     * @return The hash code of the exception.
     */
    override fun hashCode(): Int = exception.hashCode()

    /**
     * Gets the text representation of the failure.
     *
     * @return The text representation of the failure.
     */
    override fun toString(): String = "Failure($exception)"

}
