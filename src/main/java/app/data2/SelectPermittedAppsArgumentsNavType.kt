/*
 * Defines the navigation argument type for SelectPermittedAppsArguments. Values are stored in a
 * Bundle through Java serialization, while a string route value is decoded as JSON with
 * kotlinx.serialization.
 */
package app.data2

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import java.io.Serializable

class SelectPermittedAppsArgumentsNavType(isNullableAllowed: Boolean) : NavType<Serializable>(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): Serializable? {
        // From API 33 the typed lookup is used. Older versions cast with as?, so a value of
        // another type reads as null instead of throwing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(key, SelectPermittedAppsArguments::class.java)
        } else {
            @Suppress("DEPRECATION") bundle.getSerializable(key) as? SelectPermittedAppsArguments
        }
    }

    override val name: String
        get() = "SupportSerializable"

    /**
     * Expects JSON such as {"alreadySelectedApps":["a","b"]}. A missing field gives an empty
     * array, and malformed input throws.
     */
    override fun parseValue(value: String): Serializable {
        return Json.decodeFromString(SelectPermittedAppsArguments.serializer(), value)
    }


    override fun put(bundle: Bundle, key: String, value: Serializable) {
        bundle.putSerializable(key, value)
    }

}
