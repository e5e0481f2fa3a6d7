/*
 * Server response carrying modification flags for settings; setData discards its argument.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao;

public final class ModifiedSettingsResponse extends QTResponse<ModificationFlags> {

    @Override
    public ModificationFlags getData() {
        return super.getData();
    }

    @Override
    public void setData(ModificationFlags modificationFlags) {
    }
}
