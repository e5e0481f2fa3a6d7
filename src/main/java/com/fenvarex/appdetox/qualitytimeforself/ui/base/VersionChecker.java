/*
 * Runs the app version check for one activity and shows its outcome. validateAppVersion sends the
 * request, and the callback then calls showAppVersionDlg for a warning or an abort. The dialog's
 * Update button opens the app's market page and finishes the activity, while Cancel, shown only
 * for warnings, records that the warning was passed. For the init activity, OnVersionCheckListener
 * is told to continue startup whenever no blocking dialog stops it. A static flag shared by every
 * instance keeps a second version dialog from opening while one is up; listeners and mode flags
 * are set through the fluent setters before validateAppVersion.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.AppVersionValidationInfo;

import f.d.a.a.a.i.a;
import f.i.b.c.a.i0.o;
import f.i.b.c.a.v;

import i.n.c.f_2;
import i.n.c.j_2;
import i.s.e_2;

public final class VersionChecker {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared across all instances; it is set when a dialog is posted for showing and cleared by
     * that dialog's dismiss listener. It is volatile so a write is seen by any thread that checks
     * it next.
     */
    private static volatile boolean versionDialogShown = false;
    private final BaseCompatActivity baseCompatActivity;
    /**
     * When true, this checker drives startup: it calls handleCurrentDataRestoreState once the
     * check lets the user go on, and an abort clears the stored warning-passed flag.
     */
    private final boolean isInitActivity;
    private final String tag;
    /**
     * The latest dialog built by showAppVersionDlg, kept so onDestroy can dismiss it.
     */
    private AlertDialog dialog;
    private OnVersionCheckListener onVersionCheckListener;
    private OnUpdateClickListener onUpdateClickListener;
    private OnVersionCheckCompleteListener onVersionCheckCompleteListener;
    /**
     * Package-private because the request callback reads it; when true, WARNING actions show no
     * dialog and only ABORT alerts the user.
     */
    boolean isAlarmOnlyForAbort;
    /**
     * When true, an abort does not read the stored warning-passed flag.
     */
    private boolean isForcedForAbort;

    public interface OnUpdateClickListener {
        void onUpdateClick();
    }

    public interface OnVersionCheckCompleteListener {
        void onVersionCheck(AppVersionValidationInfo appVersionValidationInfo);
    }

    public interface OnVersionCheckListener {
        void handleCurrentDataRestoreState();

        public static final class DefaultImpls {
            public static void handleCurrentDataRestoreState(OnVersionCheckListener onVersionCheckListener) {
                j_2.e(onVersionCheckListener, "this");
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f_2 marker) {
            this();
        }

        /**
         * Lets other code check whether a version dialog is currently up.
         */
        public final boolean getVersionDialogShown() {
            return VersionChecker.versionDialogShown;
        }

        public final void setVersionDialogShown(boolean shown) {
            VersionChecker.versionDialogShown = shown;
        }
    }

    public VersionChecker(BaseCompatActivity baseCompatActivity, String tag, boolean isInitActivity) {
        j_2.e(baseCompatActivity, "baseCompatActivity");
        j_2.e(tag, "tag");
        this.baseCompatActivity = baseCompatActivity;
        this.tag = tag;
        this.isInitActivity = isInitActivity;
    }

    public final BaseCompatActivity getBaseCompatActivity() {
        return this.baseCompatActivity;
    }

    public final AlertDialog getDialog() {
        return this.dialog;
    }

    public final OnUpdateClickListener getOnUpdateClickListener() {
        return this.onUpdateClickListener;
    }

    public final OnVersionCheckCompleteListener getOnVersionCheckCompleteListener() {
        return this.onVersionCheckCompleteListener;
    }

    public final OnVersionCheckListener getOnVersionCheckListener() {
        return this.onVersionCheckListener;
    }

    public final String getTag() {
        return this.tag;
    }

    public final boolean isInitActivity() {
        return this.isInitActivity;
    }

    /**
     * Dismissing fires the dismiss listener set in showAppVersionDlg, which clears
     * versionDialogShown so later checks can show a dialog again.
     */
    public final void onDestroy() {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            j_2.c(alertDialog);
            if (alertDialog.isShowing()) {
                AlertDialog currentDialog = this.dialog;
                j_2.c(currentDialog);
                currentDialog.dismiss();
            }
        }
    }

    /**
     * Each mode setter returns this, so calls can be chained before validateAppVersion.
     */
    public final VersionChecker setAlarmOnlyForAbort(boolean isAlarmOnlyForAbort) {
        this.isAlarmOnlyForAbort = isAlarmOnlyForAbort;
        return this;
    }

    public final void setDialog(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    public final VersionChecker setForcedForAbort(boolean isForcedForAbort) {
        this.isForcedForAbort = isForcedForAbort;
        return this;
    }

    /**
     * The three setListener overloads are chosen by the listener's type, and each replaces any
     * earlier listener of that type.
     */
    public final VersionChecker setListener(OnUpdateClickListener listener) {
        j_2.e(listener, "listener");
        this.onUpdateClickListener = listener;
        return this;
    }

    public final VersionChecker setListener(OnVersionCheckCompleteListener listener) {
        j_2.e(listener, "listener");
        this.onVersionCheckCompleteListener = listener;
        return this;
    }

    public final VersionChecker setListener(OnVersionCheckListener listener) {
        j_2.e(listener, "listener");
        this.onVersionCheckListener = listener;
        return this;
    }

    public final void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        this.onUpdateClickListener = onUpdateClickListener;
    }

    public final void setOnVersionCheckCompleteListener(OnVersionCheckCompleteListener onVersionCheckCompleteListener) {
        this.onVersionCheckCompleteListener = onVersionCheckCompleteListener;
    }

    public final void setOnVersionCheckListener(OnVersionCheckListener onVersionCheckListener) {
        this.onVersionCheckListener = onVersionCheckListener;
    }

    // Cancel on the warning dialog: remember that the warning was passed and continue startup.
    private void onCancelClicked(DialogInterface dialogInterface) {
        // The stored flag makes later warnings skip the dialog in showAppVersionDlg until an abort
        // on the init activity clears it.
        this.baseCompatActivity.app().setVersionWarningPassed(true);
        if (this.isInitActivity) {
            OnVersionCheckListener listener = this.onVersionCheckListener;
            if (listener != null) {
                listener.handleCurrentDataRestoreState();
            }
        }
        dialogInterface.dismiss();
    }

    // Update: leave the app and open its page in the Play Store.
    private void onUpdateClicked(boolean abort, DialogInterface dialogInterface) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(j_2.k("market://details?id=", this.baseCompatActivity.getPackageName())));
            // The analytics key tells an abort confirmation apart from a warning confirmation.
            if (abort) {
                BaseFbAnalytics.Companion.commonData(this.baseCompatActivity.getActivitySupport().getContext(),
                        FbAnalyticsKey.APP_STATE_ABORT_CONFIRM);
            } else {
                BaseFbAnalytics.Companion.commonData(this.baseCompatActivity.getActivitySupport().getContext(),
                        FbAnalyticsKey.APP_STATE_WARNING_CONFIRM);
            }
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
            OnUpdateClickListener listener = this.onUpdateClickListener;
            if (listener != null) {
                listener.onUpdateClick();
            }
            // The activity finishes before the market page starts, so returning from the store
            // does not land on the blocked screen.
            this.baseCompatActivity.finish();
            this.baseCompatActivity.startActivity(intent);
        } catch (Exception e) {
            a.P(this.tag, e);
            o toastHelper = o.a;
            o.a(this.baseCompatActivity.getApplicationContext(), R.string.err_no_google_play_market);
        }
    }

    /**
     * Needs dialog to be set; it runs on the UI thread through runOnUiThread.
     */
    private void showDialog() {
        AlertDialog alertDialog = this.dialog;
        j_2.c(alertDialog);
        alertDialog.show();
    }

    public final void showAppVersionDlg(boolean abort, String message) {
        j_2.e(message, "message");
        f.i.c.a.a logger = f.i.c.a.a.a;
        f.i.c.a.a.a(this.tag, "showAppVersionDlg() ->abort : " + abort + " / message : " + message
                + ", versionDialogShown : " + versionDialogShown);
        // For an abort with isForcedForAbort set, the stored flag is not read and this stays
        // false.
        boolean warningPassed = false;
        if (!this.isForcedForAbort || !abort) {
            warningPassed = this.baseCompatActivity.app().isVersionWarningPassed();
        }
        // A dialog opens only when none is up and the result is an abort or a warning not yet
        // passed. For example, abort false with warningPassed true skips the dialog and goes to
        // the init continuation below, while abort true with versionDialogShown false always
        // builds one.
        if (!versionDialogShown && (abort || !warningPassed)) {
            // A server message is used as given; an empty or null one falls back to the built-in
            // text further down.
            if (!TextUtils.isEmpty(message)) {
                String formattedMessage = e_2.t(message, "\\n", "\n", false, 4);
                String title = this.baseCompatActivity.getString(abort ? R.string.title_abort : R.string.title_update);
                j_2.d(title, "baseCompatActivity.getString(if(abort) R.string.title_abort else R.string.title_update)");
                AlertDialog.Builder builder = new AlertDialog.Builder(this.baseCompatActivity);
                // Not cancelable, so the back key and outside taps do not close it; only a button
                // does.
                builder.setTitle(title).setMessage(formattedMessage).setCancelable(false);
                // An abort on the init activity clears the warning-passed flag, so a later warning
                // shows again.
                if (abort && this.isInitActivity) {
                    this.baseCompatActivity.app().setVersionWarningPassed(false);
                }
                // Only warnings get Cancel; for an abort, Update is the only way out of the
                // dialog.
                if (!abort) {
                    builder.setNegativeButton(R.string.lbl_cancel, (dialogInterface, which) -> onCancelClicked(dialogInterface));
                }
                this.dialog = builder.setPositiveButton(R.string.lbl_update,
                        (dialogInterface, which) -> onUpdateClicked(abort, dialogInterface)).create();
                AlertDialog alertDialog = this.dialog;
                j_2.c(alertDialog);
                /**
                 * pass onDismissListener to dialog
                 */
                alertDialog.setOnDismissListener(dialogInterface -> versionDialogShown = false);
                // If the activity is finishing, the dialog is built but not shown, and
                // versionDialogShown stays false.
                if (!this.baseCompatActivity.isFinishing()) {
                    this.baseCompatActivity.runOnUiThread(this::showDialog);
                    // Set right after posting, before the dialog actually appears, so a second
                    // call in between is already blocked.
                    versionDialogShown = true;
                    return;
                }
                return;
            }
            // The same dialog as above, with the default abort or warning text in place of the
            // empty server message.
            BaseCompatActivity activity = this.baseCompatActivity;
            message = activity.getString(abort ? R.string.app_version_abort : R.string.app_version_warning);
            j_2.d(message, "baseCompatActivity.getString(if(abort) R.string.app_version_abort else R.string.app_version_warning)");
            String title = this.baseCompatActivity.getString(abort ? R.string.title_abort : R.string.title_update);
            j_2.d(title, "baseCompatActivity.getString(if(abort) R.string.title_abort else R.string.title_update)");
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this.baseCompatActivity);
            builder2.setTitle(title).setMessage(message).setCancelable(false);
            if (abort && this.isInitActivity) {
                this.baseCompatActivity.app().setVersionWarningPassed(false);
            }
            if (!abort) {
                builder2.setNegativeButton(R.string.lbl_cancel, (dialogInterface, which) -> onCancelClicked(dialogInterface));
            }
            this.dialog = builder2.setPositiveButton(R.string.lbl_update,
                    (dialogInterface, which) -> onUpdateClicked(abort, dialogInterface)).create();
            AlertDialog createdDialog = this.dialog;
            j_2.c(createdDialog);
            /**
             * pass the on dialog dismiss listener to the dialog
             */
            createdDialog.setOnDismissListener(dialogInterface -> versionDialogShown = false);
            if (!this.baseCompatActivity.isFinishing()) {
                this.baseCompatActivity.runOnUiThread(this::showDialog);
                versionDialogShown = true;
                return;
            }
            return;
        }
        // Reached only when no dialog was needed; the init activity then continues startup at
        // once.
        if (this.isInitActivity) {
            OnVersionCheckListener listener = this.onVersionCheckListener;
            if(listener != null) {
                listener.handleCurrentDataRestoreState();
            }
        }
    }

    public final void validateAppVersion() {
        f.i.c.a.a logger = f.i.c.a.a.a;
        f.i.c.a.a.a(this.tag, "validateAppVersion()");
        // A finishing activity sends no request, so no listener is called at all.
        if (!this.baseCompatActivity.isFinishing()) {
            v api = this.baseCompatActivity.api();
            QTActivitySupport activitySupport = this.baseCompatActivity.getActivitySupport();
            // The reply is handled by VersionChecker$validateAppVersion$1.
            api.z0(new VersionChecker$validateAppVersion$1(this, activitySupport));
        }
    }
}
