/*
 * Wraps one database step as a Callable, so the step can be passed to code that runs Callables.
 * The step is markUnlockCountsSent on the counts given.
 */
package app.modules.qualitytime.core.data.database;

import com.fenvarex.appdetox.qualitytimeforself.core.database.DatabaseManager;
import com.fenvarex.shared.objectmodel.QTUnlocksCount;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Marks the unlock counts sent and saves them in one ORMLite batch.
 */
public final class UnlockCountBatch implements Callable<Void> {
    private final DatabaseManager db;
    private final List<QTUnlocksCount> counters;

    public UnlockCountBatch(DatabaseManager db, List<QTUnlocksCount> counters) {
        this.db = db;
        this.counters = counters;
    }

    @Override
    public Void call() throws Exception {
        // The result is typed Void here, so call() yields null or throws whatever
        // markUnlockCountsSent throws.
        return db.markUnlockCountsSent(counters);
    }
}
