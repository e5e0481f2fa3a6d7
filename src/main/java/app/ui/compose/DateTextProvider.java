package app.ui.compose;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import u7.Function0;

public final class DateTextProvider implements Function0 {
    public final z7.j dates;
    public final int kind;

    /**
     * The index picks the field: 0 formats dates.a, and any other value formats dates.b.
     */
    public DateTextProvider(z7.j dates, int index) {
        kind = index;
        this.dates = dates;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
                // Epoch milliseconds are read in UTC, not the device zone. So 0 always prints the
                // first day of 1970 in the locale's medium style.
                ZonedDateTime atZone = Instant.ofEpochMilli(dates.a).atZone(ZoneId.of("UTC"));
                return formatter.format(atZone);
            }
            default: {
                DateTimeFormatter formatter2 = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
                ZonedDateTime atZone2 = Instant.ofEpochMilli(dates.b).atZone(ZoneId.of("UTC"));
                return formatter2.format(atZone2);
            }
        }
    }
}
