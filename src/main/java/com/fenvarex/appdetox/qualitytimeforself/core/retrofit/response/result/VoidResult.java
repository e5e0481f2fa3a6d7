package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.result;

import common.app.network.result.Response;

import kotlin.Unit;

/**
 * Success carries Unit.INSTANCE as its value; failure carries only the throwable.
 */
public final class VoidResult extends Response<Unit> {
  public VoidResult() {
    super(Unit.INSTANCE);
  }

  public VoidResult(Throwable exception) {
    super(exception);
  }
}
