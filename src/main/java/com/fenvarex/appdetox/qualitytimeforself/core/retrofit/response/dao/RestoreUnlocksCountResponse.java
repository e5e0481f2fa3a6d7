/*
 * Server response carrying data for restoring the unlock count; setData discards whatever it is
 * given.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao;

public final class RestoreUnlocksCountResponse extends QTResponse<UnlocksCountRestoreData> {

    @Override
    public UnlocksCountRestoreData getData() {
        return super.getData();
    }

    @Override
    public void setData(UnlocksCountRestoreData unlocksCountRestoreData) {
    }
}
