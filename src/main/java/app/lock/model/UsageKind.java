/*
 * The same three names as UsageCategory plus UNKNOWN, kept in declaration order.
 */
package app.lock.model;

public enum UsageKind {
   APP_USAGE,
   DEV_USAGE,
   SCR_UNLOCKS,
   UNKNOWN;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(new UsageKind[]{APP_USAGE, DEV_USAGE, SCR_UNLOCKS, UNKNOWN});
}
