/*
 * Keeps a DataSourceProvider on top of BaseDataSource and declares no methods.
 */
package app.data5;

import app.source.DataSourceProvider;

public final class UnlockRecordDao extends BaseDataSource {
    public final DataSourceProvider owner;
    public UnlockRecordDao(final DataSourceProvider owner) {
        this.owner = owner;
    }
}
