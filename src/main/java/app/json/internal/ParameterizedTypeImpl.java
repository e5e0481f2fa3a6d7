/*
 * Immutable ParameterizedType built from an owner, a raw type and type arguments, each passed
 * through LockStoreConfig.canonicalize on construction. The constructor checks a Class raw type's
 * owner against its enclosing class and keeps its own copy of the arguments. Equality defers to
 * TypeUtil.typesEqual, while hashCode and toString read the stored fields.
 */
package app.json.internal;

import json.TypeUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // The owner check applies only to Class raw types. A nested class needs an owner whose raw
        // type is exactly its enclosing class, and a top-level class needs a null owner. For
        // example, Map.Entry passes with owner Map and throws with owner null.
        if (rawType instanceof Class) {
            Class enclosingClass = ((Class<?>) rawType).getEnclosingClass();
            if (ownerType != null) {
                if (enclosingClass == null || TypeUtil.getRawType(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + rawType + ": " + ownerType);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + rawType + ": null");
            }
        }
        this.ownerType = ownerType == null ? null : LockStoreConfig.canonicalize(ownerType);
        this.rawType = LockStoreConfig.canonicalize(rawType);
        // The array is cloned so later writes to the caller's varargs array cannot change this
        // type.
        this.typeArguments = (Type[]) typeArguments.clone();
        int i = 0;
        while (true) {
            Type[] typeArr = this.typeArguments;
            if (i >= typeArr.length) {
                return;
            }
            // throws on a null type argument
            typeArr[i].getClass();
            LockStoreConfig.checkType(typeArr[i]);
            typeArr[i] = LockStoreConfig.canonicalize(typeArr[i]);
            i++;
        }
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof ParameterizedType) && TypeUtil.typesEqual(this, (ParameterizedType) o);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot alter the stored arguments.
        return (Type[]) typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return ownerType;
    }

    @Override
    public final Type getRawType() {
        return rawType;
    }

    @Override
    public final int hashCode() {
        int hashCode = Arrays.hashCode(typeArguments) ^ rawType.hashCode();
        Type ownerType2 = ownerType;
        return hashCode ^ (ownerType2 != null ? ownerType2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Type[] typeArr = this.typeArguments;
        StringBuilder sb = new StringBuilder((typeArr.length + 1) * 30);
        sb.append(LockStoreConfig.typeToString(this.rawType));
        // With no arguments the result is only the raw type's name, with no empty brackets;
        // otherwise the arguments are joined by ", " inside <>.
        if (typeArr.length == 0) {
            return sb.toString();
        }
        sb.append("<");
        sb.append(LockStoreConfig.typeToString(typeArr[0]));
        for (int i = 1; i < typeArr.length; i++) {
            sb.append(", ");
            sb.append(LockStoreConfig.typeToString(typeArr[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
