/*
 * Builds a lookup array indexed by AuthProvider ordinal: FACEBOOK maps to 1, GOOGLE to 2, and
 * every other slot stays 0. A NoSuchFieldError during a store is caught, so that slot also stays
 * 0.
 */
package app.ui;

import app.lock.model.AuthProvider;

public abstract class AuthProviderSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AuthProvider.values().length];
        try {
            iArr[AuthProvider.FACEBOOK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AuthProvider.GOOGLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
