/*
 * Click handler shared by the two buttons of the usage-access request screen, with the int mode
 * passed at construction choosing the action. The enable mode opens the system usage-access
 * settings and ends the screen with result 0. If the platform refuses with SecurityException, it
 * instead flags the API service and shows a non-cancelable explanation dialog. The next-time mode
 * ends the screen with result 1.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import lib.app.main.client.core.api.ApiService;
import lib.app.main.client.ui.usage.AccessDeniedOkListener;
import lib.app.shared.log.Logger;

import com.fenvarex.appdetox.qualitytime.R;

public final class UsageAccessClickListener implements View.OnClickListener {
    public static final int BUTTON_ENABLE_USAGE_ACCESS = 0;
    public static final int BUTTON_NEXT_TIME = 1;

    /**
     * Either BUTTON_ENABLE_USAGE_ACCESS or BUTTON_NEXT_TIME; in both modes target must be a
     * UsageAccessRequestActivity, since each branch casts it.
     */
    public final int mode;
    public final Object target;

    public UsageAccessClickListener(int mod, Object target) {
        this.mode = mod;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case BUTTON_ENABLE_USAGE_ACCESS:
                UsageAccessRequestActivity activity = ((UsageAccessRequestActivity) target);
                try {
                    activity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                    // The result is set and finish is requested once the settings screen opens, so
                    // the caller sees DEFAULT_CODE whether or not access is later granted.
                    activity.setResultAndFinish(UsageAccessRequestActivity.DEFAULT_CODE);
                } catch (SecurityException e) {
                    // the usage access settings screen could not be opened
                    ApiService api = (ApiService) activity.api();
                    Logger.log("SystemAPIImpl", "setUsageAccessUIAccessDenied true");
                    api.usageAccessUiAccessDenied = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                            .setMessage(R.string.msg_usage_access_ui_access_denied).setCancelable(false)
                            .setPositiveButton(R.string.lbl_okay, new AccessDeniedOkListener(activity));
                    // The dialog is skipped once the activity is finishing, because a dialog
                    // cannot attach to a window that is going away.
                    if (!activity.isFinishing()) {
                        builder.show();
                    }
                }
                break;
            case BUTTON_NEXT_TIME:
                ((UsageAccessRequestActivity) target).setResultAndFinish(1);
                break;
            default:
                throw null;
        }
    }
}
