/*
 * Only keeps a DataSourceProvider on top of BaseDataSource; no methods are declared.
 */
package app.data5;

import app.source.DataSourceProvider;

public final class SessionDao extends BaseDataSource {
    public final DataSourceProvider owner;
    public SessionDao(final DataSourceProvider owner) {
        this.owner = owner;
    }
}
