package app.modules.qualitytime.core.data.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Local-time day helpers for the older app's database queries; times are epoch milliseconds.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Parses a day as SQLite's DATE() writes it, yyyy-MM-dd, at local midnight. */
    public static Date parseDate(String day) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day);
    }

    public static long startOfDayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The last millisecond of the local day of date. */
    public static long endOfDayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDayOf(date));
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis() - 1;
    }

    public static long startOfToday() {
        return startOfDayOf(new Date());
    }

    public static long endOfToday() {
        return endOfDayOf(new Date());
    }
}
