/*
 * Holds the seven DayOfWeek constants as EnumEntries, built once at class load.
 */
package app.sellarel.ui;

import java.time.DayOfWeek;

public abstract class DayOfWeekTable {

    public static final kotlin.enums.EnumEntries weekdays = kotlin.enums.EnumEntriesKt.enumEntries(DayOfWeek.values());
}
