package app.util3

/**
 * A version number, compared and hashed by its internal [code].
 * @see Version.code
 */
class Version : Comparable<Version> {
    /**
     * The internal code recording the version number.
     */
    private val code: Int = 0x00020000 // 2.0.0, one byte each for major, minor and patch.

    /**
     * Compare with other [Version] to check which one is newer.
     */
    override fun compareTo(other: Version): Int {
        // Subtraction cannot overflow while each code stays within three bytes. A negative result
        // means this version is older.
        return code - other.code
    }

    /**
     * Determine whether two versions are identical.
     * @param other Another object other than this [Version] object.
     * @return If the [other] object is also an object of [Version],
     *   returns whether the [code] of [Version] is identical;
     *   otherwise `false`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Null and non-Version objects are never equal to a version.
        val o = other as? Version ?: return false
        return code == o.code
    }

    /**
     * Gets the hash code.
     * @return The hash code, exactly same as the [code] property.
     */
    override fun hashCode(): Int {
        // Equal codes give equal hashes, which matches equals.
        return code
    }

    /**
     * Gets the literal version text, for displaying and messages.
     * @return Current version text.
     */
    override fun toString(): String {
        // Each byte prints as one number, so 0x00020000 prints as "2.0.0".
        return "${(code ushr 16) and 0xFF}.${(code ushr 8) and 0xFF}.${code and 0xFF}"
    }


    // ----------------------------------------------------------------
    //  Companion object
    // ----------------------------------------------------------------

    /**
     * Companion object holding the shared [Version] instance.
     * @see Version.current
     */
    companion object {

        /**
         * The shared version instance.
         */
        val current = Version()

    }

}
