/*
 * Exception carrying a fixed message stating that a server connection is required to execute the
 * request.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.tasks;

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException;

public class ConnectionRequiredException extends LHException {
  public ConnectionRequiredException() {
    super("Connection to the server is required to execute this request");
  }
}
