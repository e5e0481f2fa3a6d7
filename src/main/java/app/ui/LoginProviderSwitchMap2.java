/*
 * Fills an array indexed by AuthProvider ordinal with FACEBOOK as 1 and GOOGLE as 2, leaving all
 * other slots 0. NoSuchFieldError is caught per store, so a missing constant leaves its slot at 0.
 */
package app.ui;

import app.lock.model.AuthProvider;

public abstract class LoginProviderSwitchMap2 {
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
