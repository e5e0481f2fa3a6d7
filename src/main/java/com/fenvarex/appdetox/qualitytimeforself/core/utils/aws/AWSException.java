/*
 * Base exception for AWS-related failures, extending LHException with constructors for message
 * with cause, message only, or neither.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.utils.aws;

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException;

public class AWSException extends LHException {
  public AWSException(String message, Throwable throwable) {
    super(message, throwable);
  }

  public AWSException(String message) {
    super(message);
  }

  public AWSException() {
  }
}
