/*
 * Builds at class load the same table as AuthProviderSwitchMap, mapping AuthProvider ordinal to a
 * case number: EMAIL 1, FACEBOOK 2, GOOGLE 3, and any other constant 0.
 */
package app.action;

import app.lock.model.AuthProvider;
import app.viewmodel.PermissionGroup;

public abstract class AuthProviderSwitchMapAlt {
    public static final int[] $SwitchMap$app$lock$model$AuthProvider;

    static {
        int[] providerMap = new int[AuthProvider.values().length];
        // A NoSuchFieldError for a constant missing at run time is caught per entry, leaving that
        // slot 0 and the rest intact. For example, without FACEBOOK, EMAIL and GOOGLE still map to
        // 1 and 3.
        try {
            providerMap[AuthProvider.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            providerMap[AuthProvider.FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            providerMap[AuthProvider.GOOGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$lock$model$AuthProvider = providerMap;
        int[] groupMap = new int[PermissionGroup.values().length];
        try {
            groupMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            var entries = PermissionGroup.getEntries();
            groupMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            var entries = PermissionGroup.getEntries();
            groupMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
