/*
 * Static table that maps LockType positions to switch case numbers: slot 0 gets 1, slot 1 gets 2,
 * and every other slot stays 0.
 */
package app.data4;

import app.lock.model.LockType;

public abstract class LockModeMapping {

    public static final int[] $SwitchMap$lock$LockMode;

    static {
        int[] mapping = new int[LockType.values().length];
        // A missing enum constant throws NoSuchFieldError, which is caught so the class still
        // loads.
        try {
            LockType mode = LockType.IMMEDIATE_LOCK;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LockType mode = LockType.IMMEDIATE_LOCK;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$lock$LockMode = mapping;
    }
}
