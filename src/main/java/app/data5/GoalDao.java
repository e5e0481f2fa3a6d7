/*
 * A BaseDataSource subclass that only keeps the DataSourceProvider passed to its constructor.
 */
package app.data5;

import app.source.DataSourceProvider;

public final class GoalDao extends BaseDataSource {
    public final DataSourceProvider owner;

    public GoalDao(final DataSourceProvider owner) {
        this.owner = owner;
    }
}
