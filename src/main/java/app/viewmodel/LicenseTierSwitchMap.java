/*
 * Static table mapping LicenseTier ordinals to case numbers: PAID gives 1, every other tier stays
 * 0.
 */
package app.viewmodel;

import app.lock.model.LicenseTier;

public abstract class LicenseTierSwitchMap {
    public static final int[] $SwitchMap$app$license$LicenseTier;

    static {
        int[] map = new int[LicenseTier.values().length];
        try {
            map[LicenseTier.PAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$license$LicenseTier = map;
    }
}
