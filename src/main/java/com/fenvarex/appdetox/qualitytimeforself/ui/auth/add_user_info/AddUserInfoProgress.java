/*
 * Callbacks to show, hide and finish a progress display.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.auth.add_user_info;

public interface AddUserInfoProgress {
    void hideProgress();

    void progressFinish();

    void showProgress();
}
