/*
 * Reads the pool size once, when the object is first initialized. A missing, non-numeric or
 * unreadable property falls back to 2097152.
 */
package app.json.stream

internal object JsonPoolConfig {
    @JvmField
    val poolSize: Int

    init {
        val o: Int? = try {
            val property = System.getProperty("kotlinx.serialization.json.pool.size")
            property.toIntOrNull()
        } catch (e: Throwable) {
            null
        }
        poolSize = o ?: 2097152
    }
}
