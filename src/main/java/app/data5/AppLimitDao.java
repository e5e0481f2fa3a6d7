/*
 * Keeps the DataSourceProvider it receives on top of BaseDataSource and adds no methods.
 */
package app.data5;

import app.source.DataSourceProvider;

public final class AppLimitDao extends BaseDataSource {
    public final DataSourceProvider owner;
    public AppLimitDao(final DataSourceProvider owner) {
        this.owner = owner;
    }
}
