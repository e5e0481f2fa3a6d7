/*
 * Immutable WildcardType holding exactly one upper bound and at most one lower bound, each passed
 * through LockStoreConfig.canonicalize. A lower bound forces the upper bound to be Object. The
 * stored state is therefore either "? super T" or "? extends T", shown as "?" when the upper bound
 * is Object.
 */
package app.json.internal;

import json.TypeUtil;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Rejects more than one lower bound, or any number of upper bounds other than one. A lower
        // bound is accepted only alongside an upper bound of exactly Object.class.
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        } else if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        } else if (lowerBounds.length == 1) {
            lowerBounds[0].getClass();
            LockStoreConfig.checkType(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = LockStoreConfig.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
        } else {
            upperBounds[0].getClass();
            LockStoreConfig.checkType(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = LockStoreConfig.canonicalize(upperBounds[0]);
        }
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof WildcardType) && TypeUtil.typesEqual(this, (WildcardType) o);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // Without a lower bound this returns the shared LockStoreConfig.EMPTY_TYPE_ARRAY instead
        // of allocating a new array.
        return type != null ? new Type[]{type} : LockStoreConfig.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // A missing lower bound hashes as 1 and a present one as its hash plus 31; either result
        // is XORed with the upper bound's hash plus 31.
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + LockStoreConfig.typeToString(type);
        }
        Type type2 = this.upperBound;
        if (type2 == Object.class) {
            return "?";
        }
        return "? extends " + LockStoreConfig.typeToString(type2);
    }
}
