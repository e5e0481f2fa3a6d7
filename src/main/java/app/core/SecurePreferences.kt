/*
 * Stores strings, longs and booleans in a private SharedPreferences file, encrypting both each key
 * and each value with codec. Every value is kept as an encrypted string: longs and booleans go
 * through toString before encryption and are parsed back after decryption. Reads look up the
 * encrypted key first, and any failure to decrypt or parse is passed to recordException and
 * replaced by the default. Lookups find a stored entry only if codec.encrypt returns the same
 * output for the same key on every call.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences store whose keys and values are both encrypted with [codec].
 * Values that cannot be decrypted are reported and replaced by the caller's default.
 */
class SecurePreferences(
    context: Context,
    name: String,
    private val codec: StringCipher
) : ConfigSource {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun putText(key: String, value: String) {
        // apply writes to disk in the background, but getters in this process see the new value at
        // once.
        prefs.edit()
            .putString(encodeKey(key), codec.encrypt(value))
            .apply()
    }

    override fun getStringOrDefault(key: String, defaultValue: String): String {
        val encryptedKey = encodeKey(key)
        return if (prefs.contains(encryptedKey)) {
            val encryptedValue = prefs.getString(encryptedKey, defaultValue)
            try {
                codec.decrypt(encryptedValue)
            } catch (error: Throwable) {
                StringCodec.getInstance().recordException(error)
                defaultValue
            }
        } else {
            defaultValue
        }
    }

    override fun getLongOrDefault(defaultValue: Long, key: String): Long {
        val encryptedKey = encodeKey(key)
        return if (prefs.contains(encryptedKey)) {
            // A stored value that decrypts to text such as "abc" makes toLong throw, so the
            // default is returned instead.
            val encryptedValue = prefs.getString(encryptedKey, defaultValue.toString())
            try {
                codec.decrypt(encryptedValue).toLong()
            } catch (error: Throwable) {
                StringCodec.getInstance().recordException(error)
                defaultValue
            }
        } else {
            defaultValue
        }
    }

    override fun putLong(value: Long, key: String) {
        prefs.edit()
            .putString(encodeKey(key), codec.encrypt(value.toString()))
            .apply()
    }

    override fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
        val encryptedKey = encodeKey(key)
        return if (prefs.contains(encryptedKey)) {
            val encryptedValue = prefs.getString(encryptedKey, defaultValue.toString())
            try {
                // toBoolean never throws: any decrypted text other than "true", ignoring case,
                // yields false rather than the default.
                codec.decrypt(encryptedValue).toBoolean()
            } catch (error: Throwable) {
                StringCodec.getInstance().recordException(error)
                defaultValue
            }
        } else {
            defaultValue
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit()
            .putString(encodeKey(key), codec.encrypt(value.toString()))
            .apply()
    }

    override fun contains(key: String): Boolean {
        return prefs.contains(encodeKey(key))
    }

    fun encodeKey(key: String): String {
        return codec.encrypt(key)
    }

    // Stores the encrypted value under a key that is already encoded.
    fun putEncryptedString(key: String, value: String) {
        // The key is written exactly as given, so it must come from encodeKey for the getters and
        // contains to find it.
        prefs.edit()
            .putString(key, codec.encrypt(value))
            .apply()
    }
}
