/*
 * Builds a lookup table from each DayOfWeek ordinal to a switch label, so a switch on a day can
 * branch on small constants.
 */
package app.sellarel.ui;

import java.time.DayOfWeek;

public abstract class DayOfWeekOrdinalMap {

    // Maps each DayOfWeek ordinal to its switch case label (1..7)
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        // Sized by the number of DayOfWeek constants; unset slots stay 0.
        int[] is = new int[DayOfWeek.values().length];
        try {
            // MONDAY has ordinal 0, so is[0] becomes 1; SUNDAY has ordinal 6, so is[6] becomes 7.
            is[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$time$DayOfWeek = is;
    }
}
