package app.lock.model;

/**
 * Same names as UsageKind, but there is no UNKNOWN fallback constant.
 */
public enum UsageCategory {
    APP_USAGE,
    DEV_USAGE,
    SCR_UNLOCKS;

    private static final n7.a_2 $ENTRIES = l0.b_2.l(
            new UsageCategory[]{APP_USAGE, DEV_USAGE, SCR_UNLOCKS}
    );
}
