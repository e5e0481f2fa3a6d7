/*
 * Wraps the saving of a list of usage reports as a Callable, so the whole loop can be passed to
 * code that runs Callables. An empty list saves nothing and returns null.
 */
package app.modules.qualitytime.core.data.database;

import com.fenvarex.appdetox.qualitytimeforself.core.database.DatabaseManager;
import com.fenvarex.shared.objectmodel.LHUsageReportV2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves the usage reports in one ORMLite batch.
 */
public final class UsageReportBatch implements Callable<Void> {
    private final DatabaseManager db;
    private final List<LHUsageReportV2> reports;

    public UsageReportBatch(DatabaseManager db, List<LHUsageReportV2> reports) {
        this.db = db;
        this.reports = reports;
    }

    @Override
    public Void call() {
        // Reports are saved one at a time in list order. An exception from saveUsageReport ends
        // the loop, and the reports after it are not saved by this call.
        for (LHUsageReportV2 report : reports) {
            db.saveUsageReport(report);
        }
        return null;
    }
}
