package app.util3

import java.io.Serializable

/**
 * Represents a pair of values.
 *
 * @property first The 1st value of this pair.
 * @property second The 2nd value of this pair.
 */
class Pair(
    val first: Any?,
    val second: Any?
) : Serializable {

    /**
     * Determine if the [other] object is a [Pair] object and
     * every field in the [other] object equals the one of this [Pair].
     *
     * @param other The other object.
     * @return Whether both [first] and [second] values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Pair is final, so this type check matches exactly the same class.
        if (other !is Pair) {
            return false
        }
        // == is null-safe: two null elements are equal, and a null element never equals a non-null
        // one.
        if (first != other.first) {
            return false
        }
        if (second != other.second) {
            return false
        }
        return true
    }

    /**
     * Gets the hash value for the object.
     *
     * @return The hash code, which is calculated by n1 * 31 + n2,
     *   in which `n1` is the [first]'s hash value and `n2` is the [second]'s hash value.
     *   If any of these two values are `null`,
     *   treat the hash value of the value as 0.
     */
    override fun hashCode(): Int {
        // Element hashes 2 and 5 give 2*31+5=67, and (null, null) hashes to 0. Swapping the
        // elements usually changes the hash.
        return (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    }

    /**
     * Gets the string representation of the [Pair].
     */
    override fun toString(): String {
        return "($first, $second)"
    }

}
