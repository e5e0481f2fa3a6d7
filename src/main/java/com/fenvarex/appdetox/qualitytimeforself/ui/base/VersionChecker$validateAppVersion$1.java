/*
 * Handles the reply to the request that VersionChecker.validateAppVersion sends. On success it
 * acts on the server's action: NONE, and WARNING in alarm-only mode, let the init activity
 * continue through OnVersionCheckListener, while WARNING and ABORT may show the version dialog,
 * and every case records an analytics app state. For the init activity a failed request is handled
 * like NONE, so a network error does not hold up startup. After a reply the completion listener
 * gets the validation info, or null when the reply was unsuccessful or the activity is finishing;
 * a failure never reaches it.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.base;

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException;
import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback.RequestUICallback;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.AppVersionValidationInfo;

import f.i.c.a.a;
import f.i.f.k.c;

public final class VersionChecker$validateAppVersion$1 extends RequestUICallback<c<AppVersionValidationInfo>> {
    /**
     * The owning checker; its activity, flags and listeners decide every branch below.
     */
    public final VersionChecker this$0;

    public VersionChecker$validateAppVersion$1(VersionChecker checker, QTActivitySupport support) {
        super(support);
        this.this$0 = checker;
    }

    @Override
    public void onRequestFailure(LHException exception) {
        a logger = a.a;
        a.a(this$0.getTag(), "validateAppVersion() - onRequestFailure() " + exception);
        super.onRequestFailure(exception);
        // Only the init activity continues after a failure; for other activities the failure ends
        // with the base callback's handling.
        if (this$0.isInitActivity()) {
            // The crash notification dialog appears only when a_4.c() is true, the same as for a
            // NONE action.
            if (f.i.b.c.a.c0.a.a_4.c()) {
                this$0.getBaseCompatActivity().showNotificationCrashDialog();
            }
            BaseFbAnalytics.Companion.commonData(this$0.getBaseCompatActivity().getActivitySupport().getContext(),
                    FbAnalyticsKey.APP_STATE_NONE);
            VersionChecker.OnVersionCheckListener listener = this$0.getOnVersionCheckListener();
            if (listener != null) {
                listener.handleCurrentDataRestoreState();
            }
        }
    }

    @Override
    public void onRequestSuccess(c<AppVersionValidationInfo> result) {
        super.onRequestSuccess(result);
        this$0.getTag();
        boolean successful = result.isSuccessful();
        // String.valueOf turns a null action into the text "null" for the log line.
        String action = String.valueOf(result.getValue().getAction());
        String message = result.getValue().getMessage();
        f.i.b.c.a.c0.a notificationState = f.i.b.c.a.c0.a.a_4;
        String logMessage = "validateAppVersion() - onRequestSuccess() " + successful + "," + action + ", message : ["
                + message + "], " + notificationState.c();
        a logger = a.a;
        a.a(this$0.getTag(), logMessage);
        // A finishing activity or an unsuccessful reply skips all dialogs and sends null to the
        // completion listener instead.
        if (!this$0.getBaseCompatActivity().isFinishing() && result.isSuccessful()) {
            switch (result.getValue().getAction()) {
                // No update is needed, so the init activity continues at once.
                case NONE:
                    if (notificationState.c()) {
                        this$0.getBaseCompatActivity().showNotificationCrashDialog();
                    }
                    BaseFbAnalytics.Companion.commonData(this$0.getBaseCompatActivity().getActivitySupport()
                            .getContext(), FbAnalyticsKey.APP_STATE_NONE);
                    if (this$0.isInitActivity()) {
                        VersionChecker.OnVersionCheckListener listener = this$0.getOnVersionCheckListener();
                        if (listener != null) {
                            listener.handleCurrentDataRestoreState();
                        }
                    }
                    break;
                case WARNING:
                    // With isAlarmOnlyForAbort set, a warning shows no dialog and is recorded in analytics;
                    // the init activity then carries on as for a NONE action.
                    if (!this$0.isAlarmOnlyForAbort) {
                        this$0.showAppVersionDlg(false, result.getValue().getMessage());
                    }
                    BaseFbAnalytics.Companion.commonData(this$0.getBaseCompatActivity().getActivitySupport()
                            .getContext(), FbAnalyticsKey.APP_STATE_WARNING);
                    if (this$0.isAlarmOnlyForAbort && this$0.isInitActivity()) {
                        VersionChecker.OnVersionCheckListener listener = this$0.getOnVersionCheckListener();
                        if (listener != null) {
                            listener.handleCurrentDataRestoreState();
                        }
                    }
                    break;
                // Abort shows the blocking dialog and never calls handleCurrentDataRestoreState
                // here, so startup does not go on from this callback.
                case ABORT:
                    this$0.showAppVersionDlg(true, result.getValue().getMessage());
                    BaseFbAnalytics.Companion.commonData(this$0.getBaseCompatActivity().getActivitySupport()
                            .getContext(), FbAnalyticsKey.APP_STATE_ABORT);
                    break;
            }
            // Called after the action is handled, so the listener sees the value with any dialog
            // already requested.
            VersionChecker.OnVersionCheckCompleteListener completeListener = this$0.getOnVersionCheckCompleteListener();
            if (completeListener != null) {
                completeListener.onVersionCheck(result.getValue());
            }
        } else {
            VersionChecker.OnVersionCheckCompleteListener completeListener = this$0.getOnVersionCheckCompleteListener();
            if (completeListener != null) {
                completeListener.onVersionCheck(null);
            }
        }
    }
}
