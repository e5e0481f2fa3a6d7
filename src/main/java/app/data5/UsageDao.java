/*
 * Only stores the DataSourceProvider given to it; it declares no methods.
 */
package app.data5;

import app.source.DataSourceProvider;

public final class UsageDao extends BaseDataSource {
    public final DataSourceProvider owner;
    public UsageDao(final DataSourceProvider owner) {
        this.owner = owner;
    }
}
