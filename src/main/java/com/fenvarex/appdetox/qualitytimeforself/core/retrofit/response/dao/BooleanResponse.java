/*
 * Server response whose data is a Boolean; setData discards its argument.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao;

public final class BooleanResponse extends QTResponse<Boolean> {

    @Override
    public Boolean getData() {
        return super.getData();
    }

    @Override
    public void setData(Boolean bool) {
    }
}
