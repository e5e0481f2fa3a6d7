/*
 * Lazily returns one end of an epoch-millisecond range as a medium-length localized date, computed
 * in UTC.
 */
package app.ui.compose;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.LongRange;

public final class DateTextProvider implements Function0 {
    /**
     * Range whose first and last values are epoch milliseconds.
     */
    public final LongRange dates;
    public final int kind;

    /**
     * The index picks the field: 0 formats dates.first, and any other value formats dates.last.
     */
    public DateTextProvider(LongRange dates, int index) {
        kind = index;
        this.dates = dates;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
                // UTC stops the calendar day from following the device zone. For example, 0 ms
                // gives 1 January 1970 here, while a zone behind UTC would show 31 December 1969.
                ZonedDateTime atZone = Instant.ofEpochMilli(dates.getFirst()).atZone(ZoneId.of("UTC"));
                return formatter.format(atZone);
            }
            default: {
                // A new formatter is built on each call. ofLocalizedDate uses the default locale,
                // so the text changes when the locale changes.
                DateTimeFormatter formatter2 = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
                ZonedDateTime atZone2 = Instant.ofEpochMilli(dates.getLast()).atZone(ZoneId.of("UTC"));
                return formatter2.format(atZone2);
            }
        }
    }
}
