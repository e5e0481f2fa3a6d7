/*
 * Stores a DataSourceProvider after calling BaseDataSource's constructor; it has no other members.
 */
package app.data5;

import app.source.DataSourceProvider;

public final class ReminderDao extends BaseDataSource {
    public final DataSourceProvider owner;

    public ReminderDao(final DataSourceProvider owner) {
        super();
        this.owner = owner;
    }
}
