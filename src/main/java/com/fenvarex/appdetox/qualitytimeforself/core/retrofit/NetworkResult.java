/*
 * Holds either a value or a throwable, and a non-null exception marks a failure. Each getter
 * throws IllegalStateException when called on the wrong kind of result.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit;

public class NetworkResult<T> {

  private final T value;
  private final Throwable exception;

  public Throwable getException() {
    if (exception == null) throw new IllegalStateException("Cannot return exception for successful result");

    return exception;
  }

  public T getValue() {
    if (exception != null) throw new IllegalStateException("Cannot return value for error result");

    return value;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  /**
   * A successful result may carry a null value.
   */
  public NetworkResult(T value) {
    this(value, null);
  }

  public NetworkResult(Throwable exception) {
    this(null, exception);
  }

  private NetworkResult(T value, Throwable exception) {
    this.value = value;
    this.exception = exception;
  }
}
