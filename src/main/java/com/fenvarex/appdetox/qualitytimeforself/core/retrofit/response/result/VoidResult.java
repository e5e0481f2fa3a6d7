/*
 * Network result with no payload value: success carries kotlin Unit.INSTANCE, and failure carries
 * the thrown exception.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.result;

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.NetworkResult;

import kotlin.Unit;

public final class VoidResult extends NetworkResult<Unit> {
  public VoidResult() {
    super(Unit.INSTANCE);
  }

  public VoidResult(Throwable exception) {
    super(exception);
  }
}
