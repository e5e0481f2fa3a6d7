/*
 * Maps each AuthProvider ordinal to a small int in a shared array: FACEBOOK to 1, GOOGLE to 2,
 * EMAIL to 3, and any other constant to 0. Each store catches NoSuchFieldError, leaving that slot
 * at 0.
 */
package app.ui;

import app.lock.model.AuthProvider;

public abstract class ProviderSwitchMap {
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
        try {
            iArr[AuthProvider.EMAIL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
