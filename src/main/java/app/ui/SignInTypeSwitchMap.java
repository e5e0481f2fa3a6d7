/*
 * Builds a lookup array indexed by AuthProvider ordinal, with FACEBOOK as 1, GOOGLE as 2 and the
 * rest 0, catching NoSuchFieldError per store.
 */
package app.ui;

import app.lock.model.AuthProvider;

public abstract class SignInTypeSwitchMap {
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
        // Positions 0, 1 and 2 are filled with 1, 2 and 3 directly by index, so this needs
        // SignInType to have at least three constants.
        int[] iArr2 = new int[SignInType.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            SignInType signInType = SignInType.TypeEmailAndPassword;
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            SignInType signInType = SignInType.TypeEmailAndPassword;
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
