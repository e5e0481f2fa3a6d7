/*
 * Wraps one trigger insert as a Callable, so the save can be passed to code that runs Callables.
 * call() returns whatever insertIftttTriggers gives back.
 */
package app.modules.qualitytime.core.data.database;

import com.fenvarex.appdetox.qualitytimeforself.core.database.DatabaseManager;
import com.fenvarex.shared.objectmodel.IftttTrigger;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves the triggers in one ORMLite batch.
 */
public final class IftttTriggerBatch implements Callable<Object> {
    private final DatabaseManager db;
    private final List<IftttTrigger> triggers;

    public IftttTriggerBatch(DatabaseManager db, List<IftttTrigger> triggers) {
        this.db = db;
        this.triggers = triggers;
    }

    @Override
    public Object call() throws Exception {
        // The list is the one given to the constructor; no copy is made here.
        return db.insertIftttTriggers(triggers);
    }
}
