package app.data4;

import lock.LockMode;

public abstract class LockModeMapping {

    public static final int[] $SwitchMap$lock$LockMode;

    static {
        // Lookup table for switching on LockMode. A slot left unset stays 0, which matches no
        // case.
        int[] mapping = new int[LockMode.values().length];
        try {
            LockMode mode = LockMode.IMMEDIATE_LOCK;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LockMode mode = LockMode.IMMEDIATE_LOCK;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$lock$LockMode = mapping;
    }
}
