/*
 * Three abort levels from NONE to ABORT plus UNKNOWN, kept in declaration order.
 */
package app.lock.model;

public enum AbortLevel {
   NONE,
   WARNING,
   ABORT,
   UNKNOWN;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(new AbortLevel[]{NONE, WARNING, ABORT, UNKNOWN});
}
