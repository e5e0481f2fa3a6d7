/*
 * Builds a lookup from LicenseTier ordinal to a switch case number once, when the class loads.
 */
package app.viewmodel;

import app.lock.model.LicenseTier;

// Maps LicenseTier ordinals to switch case labels.
public abstract class PurchaseTypeSwitchMap {
    /**
     * Its length equals the number of tiers; the PAID slot holds 1 and every other slot 0, and all
     * slots stay 0 if PAID is missing.
     */
    public static final int[] $SwitchMap$app$lock$model$LicenseTier;

    static {
        int[] ordinals = new int[LicenseTier.values().length];
        try {
            ordinals[LicenseTier.PAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$lock$model$LicenseTier = ordinals;
    }
}
