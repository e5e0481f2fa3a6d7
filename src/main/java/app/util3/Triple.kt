package app.util3

import java.io.Serializable

/**
 * Represents a triple of values.
 *
 * @property first The 1st value.
 * @property second The 2nd value.
 * @property third The 3rd value.
 */
class Triple(
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Serializable {

    /**
     * Determine if the [other] object is a [Triple] object and
     * every field in the [other] object equals the one of this [Triple].
     *
     * @param other The other object.
     * @return Whether all of the [first], [second] and [third] values are respectively equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Triple) {
            return false
        }
        // == handles null on both sides and otherwise calls equals.
        if (first != other.first) {
            return false
        }
        if (second != other.second) {
            return false
        }
        if (third != other.third) {
            return false
        }
        return true
    }

    /**
     * Gets the hash value for the object.
     *
     * @return The hash code, which is calculated by (n1 * 31 + n2) * 31 + n3,
     *  in which `nX` is an element of the triple.
     *  If any of these three values are `null`,
     *  treat the hash value of the value as 0.
     */
    override fun hashCode(): Int {
        // Element hashes 1, 2 and 3 give (1*31+2)*31+3=1026. A null element counts as 0, and the
        // order of elements changes the result.
        var result = (first?.hashCode() ?: 0)
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        return result
    }

    /**
     * Gets the string representation of the [Triple].
     */
    override fun toString(): String {
        return "($first, $second, $third)"
    }

}
