/*
 * Builds, once at class load, a table from AuthProvider ordinal to a small case number: EMAIL is
 * 1, FACEBOOK 2, GOOGLE 3, and any other constant 0. Callers index it with provider.ordinal() to
 * switch on the provider.
 */
package app.action;

import app.lock.model.AuthProvider;
import app.viewmodel.PermissionGroup;

public abstract class AuthProviderSwitchMap {
    public static final int[] $SwitchMap$app$lock$model$AuthProvider;

    static {
        int[] providerMap = new int[AuthProvider.values().length];
        // Each store sits in its own try. A constant that is absent at run time raises
        // NoSuchFieldError, which is caught: that slot stays 0 and the other entries are still
        // filled.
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
