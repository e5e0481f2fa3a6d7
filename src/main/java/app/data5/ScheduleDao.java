/*
 * Calls the BaseDataSource constructor and keeps the given DataSourceProvider; no methods of its
 * own.
 */
package app.data5;

import app.source.DataSourceProvider;

public final class ScheduleDao extends BaseDataSource {
    public final DataSourceProvider owner;

    public ScheduleDao(final DataSourceProvider owner) {
        super();
        this.owner = owner;
    }
}
