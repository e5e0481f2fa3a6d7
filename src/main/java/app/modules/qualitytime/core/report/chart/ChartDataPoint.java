package app.modules.qualitytime.core.report.chart;

import java.util.Date;

/**
 * One day of the usage chart: usage time in seconds, launches and screen unlocks.
 */
public class ChartDataPoint {
    public final Date date;
    public final int usageTime;
    public final int launches;
    public final int unlocks;

    public ChartDataPoint(Date date, int usageTime, int launches, int unlocks) {
        this.date = date;
        this.usageTime = usageTime;
        this.launches = launches;
        this.unlocks = unlocks;
    }
}
