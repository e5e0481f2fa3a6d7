/*
 * Backup scopes all, parts and none plus UNKNOWN, kept in declaration order.
 */
package app.lock.model;

public enum BackupScope {
   all,
   parts,
   none,
   UNKNOWN;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(new BackupScope[]{all, parts, none, UNKNOWN});
}
