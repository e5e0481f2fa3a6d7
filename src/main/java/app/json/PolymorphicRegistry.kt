package app.json

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/** Moshi's adapter factory for a polymorphic base type, its subtypes told apart by the "type" label. */
object PolymorphicRegistry {
    @JvmStatic
    fun <T> forBase(baseType: Class<T>): PolymorphicJsonAdapterFactory<T> =
        PolymorphicJsonAdapterFactory.of(baseType, "type")
}
