/*
 * Server response carrying an AppVersionValidationInfo from the version check; setData discards
 * whatever it is given.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao;

public final class ValidateAppVersionResponse extends QTResponse<AppVersionValidationInfo> {
    @Override
    public AppVersionValidationInfo getData() {
        return super.getData();
    }

    @Override
    public void setData(AppVersionValidationInfo appVersionValidationInfo) {
    }
}
