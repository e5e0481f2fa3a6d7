/*
 * Carries the strings of apps already selected for the permitted-apps screen. It is serializable
 * with kotlinx for JSON route parsing and with java.io.Serializable for Bundles.
 */
package app.data2

import kotlinx.serialization.Serializable
import java.util.Arrays

@Serializable
data class SelectPermittedAppsArguments(
    val alreadySelectedApps: Array<String> = emptyArray(),
): java.io.Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectPermittedAppsArguments

        // Arrays compare by identity by default, so contents are compared element by element and
        // in order.
        if (!alreadySelectedApps.contentEquals(other.alreadySelectedApps)) return false

        return true
    }

    override fun hashCode(): Int {
        return alreadySelectedApps.contentHashCode()
    }

    override fun toString(): String {
        return "Arguments(alreadySelectedApps=" + Arrays.toString(alreadySelectedApps) + ")"
    }
}
