/*
 * Response model whose payload is a User, with getData passing straight through to the QTResponse
 * accessor.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.auth;

import app.data4.User;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.QTResponse;

public final class UserResponse extends QTResponse<User> {
  @Override
  public User getData() {
    return super.getData();
  }

  @Override
  public void setData(User user) {
  }
}
