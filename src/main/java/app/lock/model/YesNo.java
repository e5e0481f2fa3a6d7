/*
 * Answers Y, N and UNKNOWN, kept in $ENTRIES in declaration order.
 */
package app.lock.model;

public enum YesNo {
   Y,
   N,
   UNKNOWN;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(new YesNo[]{Y, N, UNKNOWN});
}
