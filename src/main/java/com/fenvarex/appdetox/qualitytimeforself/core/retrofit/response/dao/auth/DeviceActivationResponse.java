/*
 * Response model for device activation: it carries a DeviceActivationData payload through
 * QTResponse, plus an extra string, additionalData, which starts as an empty string rather than
 * null.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.auth;

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.QTResponse;

public final class DeviceActivationResponse extends QTResponse<DeviceActivationData> {
  private String additionalData = "";

  public final String getAdditionalData() {
    return this.additionalData;
  }

  public final void setAdditionalData(String additionalData) {
    this.additionalData = additionalData;
  }

  @Override
  public DeviceActivationData getData() {
    return super.getData();
  }

  @Override
  public void setData(DeviceActivationData data) {
  }
}
