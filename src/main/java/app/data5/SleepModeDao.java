/*
 * A BaseDataSource that calls its parent constructor and stores the DataSourceProvider; nothing
 * more.
 */
package app.data5;

import app.source.DataSourceProvider;

public final class SleepModeDao extends BaseDataSource {
    public final DataSourceProvider owner;
    public SleepModeDao(final DataSourceProvider owner) {
        super();
        this.owner = owner;
    }
}
