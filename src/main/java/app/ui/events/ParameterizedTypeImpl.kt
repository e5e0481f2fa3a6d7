/*
 * Builds a reflective ParameterizedType from a raw class, an optional owner type and a list of
 * type arguments. Equality, hashing and the type name are all derived from those three values.
 * Because equals reads the other side only through the ParameterizedType interface, it can match
 * other implementations of that interface.
 */
package app.ui.events

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList

class ParameterizedTypeImpl(
		private val rawType: Class<*>,
	private val ownerType: Type?,
	data: ArrayList<Type>,
) : ParameterizedType, Type {
    /**
     * The list is copied into an array, so later changes to the list do not alter this type.
     */
    private val typeArguments: Array<Type> = data.toTypedArray()

    override fun equals(other: Any?): Boolean {
        val otherType =
            other as? ParameterizedType ?: return false

        // Arguments are compared element by element and in order, so swapping two arguments gives
        // an unequal type.
        return rawType == otherType.rawType &&
            ownerType == otherType.ownerType &&
            typeArguments.contentEquals(otherType.actualTypeArguments)
    }

    override fun getActualTypeArguments(): Array<Type> = typeArguments

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType(): Type = rawType

    /**
     * When there is an owner, the name is the owner string, then "$", then the raw simple name.
     * Type arguments follow in angle brackets, joined by ", ", and the brackets are left out when
     * there are no arguments.
     */
    override fun getTypeName(): String = buildString {
        if (ownerType != null) {
            append(typeToString(ownerType)).append("$").append(rawType.simpleName)
        } else append(typeToString(rawType))

        typeArguments
            .takeIf(Array<*>::isNotEmpty)
            ?.let {
                it.joinTo(
                        this,
                        separator = ", ",
                        prefix = "<",
                        postfix = ">",
                        transform = ::typeToString
                    )
            }
    }

    /**
     * Kotlin's nullable hashCode gives 0 for a null owner, so top-level types hash from the raw
     * type and arguments alone.
     */
    override fun hashCode() = rawType.hashCode() xor ownerType.hashCode() xor typeArguments.contentHashCode()

    override fun toString(): String = getTypeName()
}
