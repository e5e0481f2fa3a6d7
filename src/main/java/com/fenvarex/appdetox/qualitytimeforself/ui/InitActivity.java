/*
 * Startup screen that runs app initialization, then moves through an optional version dialog, a
 * pending data-restore check and a session check before routing to sign-up, the tutorial or the
 * blocked/whitelist notice check. onCreate registers with EventBus, fetches remote config and
 * starts initialization with an InitCallback. showAppVersionDialog either shows an update prompt
 * or goes straight to checkDataRestore. checkDataRestore either continues to checkUserSession or
 * shows a restore progress message; onDataRestoredEvent then continues the flow or falls back to
 * sign-up. While the static dialogShowing flag is set, another call to showAppVersionDialog skips
 * the dialog and continues the flow.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import common.app.config.RemoteConfig;
import common.app.logging.log.Logger;
import common.app.modules.main.core.AppState;
import common.app.modules.main.core.UsageChartEntry;
import common.app.modules.main.core.api.ApiService;
import common.app.modules.main.core.api.events.data.restore.DataRestoredEvent;
import common.app.modules.main.core.tasks.offline.requests.ApiCheckRequest;
import common.app.modules.main.core.tasks.offline.requests.queue.CoroutineOfflineRequestsManager;
import common.app.modules.main.core.util.UiUtils;
import common.app.modules.main.ui.InitCallback;
import common.app.modules.main.ui.support.ActivityDelegate;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;
import com.fenvarex.appdetox.qualitytimeforself.core.User;
import com.fenvarex.appdetox.qualitytimeforself.core.android.service.QTService;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback.RequestUICallback;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

import java.util.Objects;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogClickListener;

public final class InitActivity extends BaseCompatActivity {
  /**
   * Static and volatile, so the flag is shared across instances and visible across threads; it is
   * set when a version dialog is shown and cleared on dismiss.
   */
  public static volatile boolean dialogShowing;
  /**
   * Kept so that onDestroy can dismiss a dialog that is still showing.
   */
  public AlertDialog dialog;

  public InitActivity() {
    super(true);
  }

  /**
   * abort selects a blocking dialog with only the update button; otherwise it is a warning with
   * cancel and update, which is skipped when the application's skipVersionWarning is set.
   */
  public static final void showAppVersionDialog(InitActivity activity, boolean abort, String message) {
    Objects.requireNonNull(activity);
    Logger.log("showAppVersionDlg", "abort : " + abort + " / message : " + message);
    if (!dialogShowing) {
      if (!abort) {
        QTApplication application = activity.app();
        // Only a non-abort warning can be skipped; the flow then goes straight to the data restore
        // check.
        if (application.skipVersionWarning) {
          activity.checkDataRestore();
          return;
        }
      }

      // An empty or null message falls back to the string resource that matches abort or warning.
      if (TextUtils.isEmpty(message)) {
        message = activity.getString(abort ? R.string.app_version_abort : R.string.app_version_warning);
      }

      String title = activity.getString(abort ? R.string.title_abort : R.string.title_update);
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      // The dialog is not cancelable, so back or an outside tap cannot close it; only a button
      // does.
      builder.setTitle(title).setMessage(message).setCancelable(false);
      if (abort) {
        QTApplication application = activity.app();
        // An abort clears skipVersionWarning, so a later non-abort warning is shown rather than
        // skipped.
        application.skipVersionWarning = false;
      }

      if (!abort) {
        // Button identity is passed to DialogClickListener as 0 for the negative button and 1 for
        // the positive one.
        builder.setNegativeButton(R.string.lbl_cancel, new DialogClickListener(0, activity));
      }

      AlertDialog versionDialog = builder.setPositiveButton(R.string.lbl_update, new DialogClickListener(1, activity)).create();
      activity.dialog = versionDialog;
      versionDialog.setOnDismissListener(new DismissListener());
      // No dialog is shown on a finishing activity, and dialogShowing then stays false; in either
      // case control returns without checking data restore.
      if (!activity.isFinishing()) {
        activity.dialog.show();
        dialogShowing = true;
      }

      return;
    }

    // Reached only when a dialog is already showing: no new dialog is shown and the flow moves on
    // to the restore check.
    activity.checkDataRestore();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_empty_layout);
    // Registered here and unregistered in onDestroy, so onDataRestoredEvent is delivered only
    // during that span.
    EventBus.getDefault().register(this);
    (new RemoteConfig()).fetch(false, new RemoteConfigListener());
    // An extra analytics event is logged only when the intent carries notification=true.
    if (this.getIntent().getBooleanExtra("notification", false)) {
      BaseFbAnalytics.Companion.commonData(this, FbAnalyticsKey.NOTIFICATION_CLICK_MAIN);
    }

    // Initialization is skipped if the activity is already finishing; the cast assumes the
    // AppState is an ApiService.
    if (!this.isFinishing()) {
      AppState api = this.api();
      ActivityDelegate activitySupport = this.delegate;
      InitCallback callbackHandler = new InitCallback(this, activitySupport);
      ((ApiService) api).startInitialization(callbackHandler);
    }

  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    // Dismisses a still-showing dialog before the activity goes away; dismissal also fires
    // DismissListener, which clears dialogShowing.
    if (this.dialog != null && this.dialog.isShowing()) {
      this.dialog.dismiss();
    }

    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // pendingRequestCode comes from the base class; for that request, any result other than -1
    // (Activity.RESULT_OK) logs and finishes this screen.
    if (requestCode == this.pendingRequestCode) {
      if (resultCode != -1) {
        String tag = this.className;
        Logger.log(tag, "업데이트가 취소 되었습니다.");
        this.finish();
      }
    }
  }

  @Subscribe(
   threadMode = ThreadMode.MAIN
  )
  public final void onDataRestoredEvent(DataRestoredEvent event) {
    // The progress shown by checkDataRestore is hidden before either outcome is handled.
    this.delegate.hideProgress();
    // Success continues to the session check; failure shows the error message if there is one and
    // always goes to sign-up.
    if (event.success) {
      this.checkUserSession();
    } else {
      Throwable error = event.error;
      if (error != null) {
        UiUtils.showMessage(this, error.getMessage());
      }

      this.navigateToSignUp();
    }

  }

  public final void checkDataRestore() {
    UsageChartEntry dataRestoreState = QTService.getDataRestoreState();
    // A null state or any ordinal other than 2 goes straight to the session check; with ordinal 2,
    // only a progress message is shown here, and onDataRestoredEvent is what moves on from that
    // state.
    if (dataRestoreState == null || dataRestoreState.ordinal() != 2) {
      this.checkUserSession();
    } else {
      ActivityDelegate activitySupport = this.delegate;
      String restoreMsg = this.getString(R.string.msg_restore_backed_up_data);
      activitySupport.showProgress(restoreMsg);
    }
  }

  public final void checkUserSession() {
    String delegateMsg = this.getString(R.string.msg_app_loading);
    // Shows a loading progress before the check request is queued.
    this.delegate.showProgress(delegateMsg);
    ActivityDelegate activitySupport = this.delegate;
    RequestUICallback callback = new RequestUICallback(activitySupport) {
       @Override
       public void onRequestSuccess(Object o) {
          // The check request's result carries no value, so it is cast to Unit before the super
          // call.
          Unit result = (Unit) o;
          super.onRequestSuccess(result);
          InitActivity activity = InitActivity.this;
          // An inactive session, or an active one with an UNDEFINED or UNREGISTERED user, goes to
          // sign-up, and the flow stops there without onSessionReady or the tutorial check.
          if (((ApiService) activity.api()).sessionActive) {
             // With an active session and a null currentUser, the type checks are skipped and the
             // flow proceeds to onSessionReady.
             if (((ApiService) activity.api()).currentUser != null) {
                if (((ApiService) activity.api()).currentUser.getUserType() != User.UserType.UNDEFINED) {
                   if (((ApiService) activity.api()).currentUser.getUserType() == User.UserType.UNREGISTERED) {
                      BaseFbAnalytics.Companion.commonData(activity, FbAnalyticsKey.SESSION_CHECK);
                      activity.navigateToSignUp();
                      return;
                   }
                } else {
                   BaseFbAnalytics.Companion.commonData(activity, FbAnalyticsKey.SESSION_CHECK);
                   activity.navigateToSignUp();
                   return;
                }
             }

             ((ApiService) activity.api()).onSessionReady();
             // After onSessionReady, a completed tutorial leads to the blocked/whitelist notice
             // check; otherwise the tutorial starts in a fresh task and this screen finishes.
             if (((ApiService) activity.api()).tutorialCompleted) {
                activity.checkBlockedWhitelistNotice(false);
             } else {
                Intent startIntent = new Intent(activity, TutorialActivity.class);
                // NEW_TASK | NO_ANIMATION | CLEAR_TASK | TASK_ON_HOME
                startIntent.setFlags(268550144);
                activity.startActivity(startIntent);
                activity.finish();
             }
          } else {
             BaseFbAnalytics.Companion.commonData(activity, FbAnalyticsKey.SESSION_CHECK);
             activity.navigateToSignUp();
          }

       }
    };
    // The check runs through the offline requests manager, and the request receives the
    // application context rather than the activity.
    CoroutineOfflineRequestsManager requestsManager = this.getOfflineRequestsManager();
    Context applicationContext = this.getApplicationContext();
    requestsManager.execute(new ApiCheckRequest(applicationContext), callback);
  }

  /**
   * A static nested listener holds no reference to the activity; it only resets the shared flag.
   */
  public static final class DismissListener implements DialogInterface.OnDismissListener {
     @Override
     public void onDismiss(DialogInterface dialog) {
        InitActivity.dialogShowing = false;
     }
  }
}
