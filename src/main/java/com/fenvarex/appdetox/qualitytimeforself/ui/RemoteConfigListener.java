/*
 * Remote config listener that only logs the fetch outcome under the QTRemoteConfig tag, logging
 * the exception's string form on error.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui;

import common.app.config.RemoteConfig;
import common.app.logging.log.Logger;

public final class RemoteConfigListener implements RemoteConfig.Listener {
  @Override
  public void onSuccess() {
    Logger.log("QTRemoteConfig", "onSuccess");
  }

  @Override
  public void onError(Exception e) {
    Logger.log("QTRemoteConfig", String.valueOf(e));
  }
}
