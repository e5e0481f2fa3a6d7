/*
 * Server response carrying data for restoring reports; setData discards whatever it is given.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao;

public final class RestoreReportsResponse extends QTResponse<ReportsRestoreData> {
    @Override
    public ReportsRestoreData getData() {
        return super.getData();
    }

    @Override
    public void setData(ReportsRestoreData reportsRestoreData) {
    }
}
