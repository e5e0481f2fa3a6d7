/*
 * Pause states Paused, Resumed and Unknown, kept in declaration order.
 */
package app.lock.model;

public enum PauseState {
   Paused,
   Resumed,
   Unknown;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(new PauseState[]{Paused, Resumed, Unknown});
}
