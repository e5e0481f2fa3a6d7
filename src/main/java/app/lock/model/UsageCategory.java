/*
 * Three usage categories with no UNKNOWN value, kept in $ENTRIES in declaration order.
 */
package app.lock.model;

public enum UsageCategory {
    APP_USAGE,
    DEV_USAGE,
    SCR_UNLOCKS;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(
            new UsageCategory[]{APP_USAGE, DEV_USAGE, SCR_UNLOCKS}
    );
}
