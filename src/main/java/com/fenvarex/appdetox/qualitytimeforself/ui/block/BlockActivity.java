/*
 * Shows the break screen for one lock and keeps its remaining break time and penalty time in step
 * with the lock manager. A launching intent built by createIntent2 carries the lock id, the times
 * and a lock-id stamp. onResume reads those extras, subtracts the time elapsed since the recorded
 * pause, looks up the lock and posts populateData. populateData fills the views, shows or removes
 * the PenaltyFragment, runs a BlockCountDownTimer for immediate locks and records progress.
 * onPause stops the timers and records what is left, and EventBus registration between onStart and
 * onStop lets a CloseBlockActivityEvent close the screen. A bottom banner ad is loaded once the ad
 * SDK is initialized; a click on it opens a 10 second window in which the static
 * breakBannerClicked flag makes createIntent2 return null.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.block;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.main.client.core.ui.block.AppsButtonClickListener;
import app.main.client.core.ui.block.BlockActionCallback;
import app.main.client.core.ui.block.BlockCancelClickListener;
import app.main.client.core.ui.block.MoPubInitCallback;
import app.main.client.core.ui.block.PenaltyFragment;
import app.main.client.core.ui.block.ReloadBannerRunnable;
import app.main.client.core.ui.block.RewardedAdListener;
import app.main.client.core.ui.block.ShowTouchMessageRunnable;
import app.main.client.core.domain.service.ApiService;
import app.main.client.core.domain.service.event.lock.close.CloseBlockActivityEvent;
import app.main.client.core.domain.service.lock.ScreenLockManager;
import app.main.client.core.domain.service.lock.state.ScheduledLockState;
import app.main.client.core.domain.service.lock.state.ScreenLockState;
import app.main.client.core.domain.util.CollectionUtils;
import app.main.client.core.domain.util.ToastUtils;
import app.main.logging.core.Logger;
import app.main.task.SafeRunnable;

import com.mopub.common.MoPub;
import com.mopub.common.util.Views;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAds;
import com.mopub.mobileads.MoPubView;
import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.User;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;
import com.fenvarex.shared.objectmodel.Lock;
import com.fenvarex.shared.objectmodel.ProfileV2;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PenaltyFragment.PenaltyListener and BlockActionCallback so the penalty fragment and
 * the helper listeners built with this activity can call back into it.
 */
public class BlockActivity extends BaseCompatActivity implements PenaltyFragment.PenaltyListener, BlockActionCallback {

    /**
     * Set to null in onDestroy; loadBottomBanner looks the view up again when it finds null here.
     */
    public MoPubView bannerView;

    /**
     * Created only by the banner failure handler; onPause, onDestroy and stopBreakTimers cancel,
     * purge and null it so no reload fires after the screen stops.
     */
    public Timer bannerReloadTimer;
    /**
     * Runs only for immediate locks; null means no countdown is running, and populateData starts a
     * new one only in that case.
     */
    public BlockCountDownTimer breakTimer;
    public ImageButton appsButton;
    public TextView remainingTimeView;
    public TextView profileNameView;
    public ImageView lockImageView;
    /**
     * Remaining millis of the current lock.
     */
    public long remainingTimeMillis = 0;
    /**
     * Defaults to 30000 ms when the intent has no penalty extra, then is reduced by the time
     * elapsed since the last pause.
     */
    public long penaltyRemainingMillis = 0;
    /**
     * Whether the penalty fragment should be shown.
     */
    public boolean penaltyActive = false;
    /**
     * Resolved in onResume from the "lockId" extra; a null value there makes the screen close.
     */
    public ScreenLockState lock;
    /**
     * Created at the end of onCreate; onPause clears all its callbacks so a populateData posted by
     * onResume does not run after the pause.
     */
    public Handler handler;

    /**
     * Static so that the static createIntent2 can read it; true only between a banner click and
     * resetBannerClick.
     */
    public static boolean breakBannerClicked = false;
    /**
     * Non-null only while the banner-click window runs; resetBannerClick uses null to mean there
     * is nothing to reset.
     */
    public CountDownTimer bannerCountdown;
    public FragmentManager fragmentManager;
    /**
     * Filled by requestRewardedAd and passed to resolveUserType when the user asks to leave the
     * break.
     */
    public String rewardedAdUnitId = null;
    public boolean pendingFlag = false;
    public Toast toast;


    public BlockActivity() {
        super(true);
    }

    /**
     * Builds the launch intent whose extra keys onResume reads back, or returns null, so every
     * caller must handle null. SINGLE_TOP with CLEAR_TOP reuses a running instance, which gets the
     * intent through onNewIntent, and NEW_TASK allows a start from a non-activity context.
     */
    @Nullable
    public static Intent createIntent2(Context context,
                                                         String why,
                                                         long remainingTimeMillis,
                                                         long screenOffTimestamp,
                                                         long pauseTimestamp,
                                                         boolean penaltyActive,
                                                         long penaltyPosition,
                                                         @Nullable ScreenLockState lock,
                                                         int currentLockId) {
        Logger.log("BlockActivity!!", "onBannerClicked, intent -> " + breakBannerClicked);
        // While the banner-click window is open no intent is built, so the block screen cannot be
        // brought back until resetBannerClick clears the flag.
        if(breakBannerClicked) return null;
        
        if (lock == null) {
            return null;
        }
        Logger.log("BlockActivity!!", "createIntent() -> " + why);
        Intent intent = new Intent(context, BlockActivity.class);
        intent.putExtra("remaining_time_millis", remainingTimeMillis);
        intent.putExtra("penalty", penaltyActive);
        intent.putExtra("remainingPenaltyDuration", penaltyPosition);
        intent.putExtra("last_pause_time", pauseTimestamp);
        intent.putExtra("last_screenoff_time", screenOffTimestamp);
        // onResume passes this id to getLockById; lock is dereferenced here, hence the null check
        // above.
        intent.putExtra("lockId", lock.lock.id);
        // used for detecting intents, that started before break was disabled!
        intent.putExtra("currentLockId", currentLockId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Only stores the value; populateData, onPause and updateRemainingTime2 read it later.
     */
    @Override
    public void setPenaltyDuration(long remainingMillis) {
        this.penaltyRemainingMillis = remainingMillis;
    }

    /**
     * Finds the views before any banner work, since loadBottomBanner uses bannerView; the handler
     * is created last and must exist before onPause runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block);
        Logger.log("BlockActivity!!", "onCreate()");

        MoPub.onCreate(this);
        new Date();

        bannerView = findViewById(R.id.bottom_ad_banner);
        remainingTimeView = findViewById(R.id.remaining_time_tv);
        profileNameView = findViewById(R.id.profile_name_tv);
        lockImageView = findViewById(R.id.lock_name_image);

        // The banner loads here only when the SDK is already initialized; otherwise initSdk is
        // called with a MoPubInitCallback holding this activity.
        if(!MoPub.isSdkInitialized()){
            ((ApiService) getAppState()).initSdk("BlockActivity!!", this, new MoPubInitCallback(this));
        }else{
            loadBottomBanner();
        }
        BaseFbAnalytics.Companion.commonData(this, FbAnalyticsKey.BREAK_TIME_PAGE);
        fragmentManager = getSupportFragmentManager();

        ImageButton dialerButton = findViewById(R.id.dialer_button);
        dialerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BaseFbAnalytics.Companion.commonData(delegate.context, FbAnalyticsKey.BREAK_TIME_CALL_BTN);
                callContacts();
            }

            // Uses the dialer only when a default activity resolves for ACTION_DIAL and its class
            // name does not end in "NonPhoneActivity"; every other case, including a failed start,
            // falls back to the contacts app.
            private void callContacts() {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
                PackageManager packageManager = getPackageManager();
                ResolveInfo activity = packageManager.resolveActivity(callIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (activity == null || activity.activityInfo.name.endsWith("NonPhoneActivity")) {
                    // even android emulated does not handle dialer properly :(
                    tryToLaunchContacts();
                } else {
                    try {
                        startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                        tryToLaunchContacts();
                    }
                }
            }

            // Tries two contacts package launch intents in turn, then a generic list-all-contacts
            // action; on a successful start the block screen finishes, and any failure only shows
            // a toast and leaves it open.
            private void tryToLaunchContacts() {
                Logger.log("BlockActivity!!", "tryToLaunchContacts()");
                PackageManager pm = getPackageManager();
                if (pm == null) {
                    ToastUtils.showToast(BlockActivity.this, R.string.contacts_not_found);
                    return;
                }
                Intent intent = pm.getLaunchIntentForPackage("com.google.android.contacts");
                if (intent == null) {
                    intent = pm.getLaunchIntentForPackage("com.android.contacts");
                }
                if (intent == null) {
                    intent = new Intent("com.android.contacts.action.LIST_ALL_CONTACTS");
                }
                try {
                    startActivity(intent);
                    finish();
                } catch (Throwable t) {
                    ToastUtils.showToast(BlockActivity.this, R.string.contacts_not_found);
                }
            }
        });

        appsButton = findViewById(R.id.apps_button);
        // lock is normally still null during onCreate, so the button starts disabled; populateData
        // sets it again once the lock is known.
        appsButton.setEnabled(lock != null && lock.getApps().size() > 0);
        appsButton.setOnClickListener(new AppsButtonClickListener(this));
        ImageButton cancelButton = findViewById(R.id.block_cancel_button);
        cancelButton.setOnClickListener(new BlockCancelClickListener(this));

        handler = new Handler();
    }

    /**
     * Frees the banner and both timers and marks the app as not visible before the base class and
     * the ad SDK are torn down.
     */
    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
            Views.removeFromParent(bannerView);
            bannerView = null;
        }
        if (bannerReloadTimer != null) {
            bannerReloadTimer.cancel();
            bannerReloadTimer.purge();
            bannerReloadTimer = null;
        }
        if (breakTimer != null) {
            breakTimer.cancel();
            breakTimer = null;
        }
        ApiService service = (ApiService) getAppState();
        service.appVisible = false;
        service.syncVisibility();
        super.onDestroy();
        Logger.log("BlockActivity!!", "onDestroy()");
        MoPub.onDestroy(this);
    }

    /**
     * Called when a CloseBlockActivityEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseBlockActivityEvent event) {
        Logger.log("BlockActivity!!", "onEvent(CloseBlockActivityEvent)");

        ScreenLockState lock = getDataManager().getLockById(event.lockId);
        // only an immediate lock stops its break timer here
        if (lock != null && lock.lock.type == Lock.Type.IMMEDIATE_LOCK) {
            if (breakTimer != null) {
                breakTimer.cancel();
                breakTimer = null;
            }
            remainingTimeMillis = 0;
        }
        penaltyRemainingMillis = 0;
        penaltyActive = false;
        finish();
    }

    /**
     * Replaces the stored intent because onResume, which runs after this, reads its extras from
     * getIntent().
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Stops the countdown, so remainingTimeMillis keeps the value of its last tick, and records
     * that value with the current elapsedRealtime. The next launch intent can then carry this
     * timestamp as its pause time, and onResume subtracts the time since then.
     */
    @Override
    public void onPause() {
        Logger.log("BlockActivity!!", "onPause()");
        handler.removeCallbacksAndMessages(null);
        if (breakTimer != null) {
            breakTimer.cancel();
            breakTimer = null;
        }
        if(bannerReloadTimer != null) {
            bannerReloadTimer.cancel();
            bannerReloadTimer.purge();
            bannerReloadTimer = null;
        }
        // Records only while break time or an active penalty remains; the penalty flag is then
        // cleared so a later resume without a new intent does not show the fragment again.
        if (remainingTimeMillis > 0 || (penaltyActive && penaltyRemainingMillis > 0)) {
            ((ApiService) getAppState()).lockManager.record(lock, 2, remainingTimeMillis, SystemClock.elapsedRealtime(), penaltyActive, penaltyRemainingMillis);
            penaltyActive = false;
            penaltyRemainingMillis = 0;
        }
        super.onPause();
        MoPub.onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger.log("BlockActivity!!", "onRestart()");
        MoPub.onRestart(this);
    }

    /**
     * Marks the app visible, then takes state from the current intent, or from the lock manager's
     * last intent when none is set, and finally posts populateData.
     */
    @Override
    public void onResume() {
        ApiService service = (ApiService) getAppState();
        service.appVisible = true;
        service.syncVisibility();
        super.onResume();
        MoPub.onResume(this);
        Logger.log("BlockActivity!!", "onResume()");
        Logger.log("BlockActivity!!", "getDataFromIntent()");
        Intent newIntent = getIntent();

        if (newIntent == null) {
            try {
                // A NullPointerException from this lookup is swallowed and leaves newIntent null,
                // so the previous field values stay in use.
                newIntent = ((ApiService) getAppState()).lockManager.getLastIntent();
            } catch (NullPointerException ignored) {
            }
        }

        if (newIntent != null) {
            // used for detecting intents, that started before break was disabled!
            int currentLockId = newIntent.getIntExtra("currentLockId", 0);
            ScreenLockManager lockManager = ((ApiService) getAppState()).lockManager;
            int latestLockId;
            synchronized (lockManager) {
                latestLockId = lockManager.lockIdCounter.get();
            }
            // Intents stamped with an id lower than the manager's counter are ignored. With a
            // counter of 7, an intent carrying 6 changes nothing, and the screen closes only if
            // lock is still null.
            if (currentLockId >= latestLockId) {
                long lastPauseTimestamp = newIntent.getLongExtra("last_pause_time", 0);
                // Falls back to the screen-off time when no pause time was stored.
                if (lastPauseTimestamp <= 0) {
                    lastPauseTimestamp = newIntent.getLongExtra("last_screenoff_time", 0);
                }
                long timeRemaining = newIntent.getLongExtra("remaining_time_millis", 0);
                // A negative remaining time is ignored and the earlier value is kept.
                if (timeRemaining >= 0) {
                    remainingTimeMillis = timeRemaining;
                }
                penaltyRemainingMillis = newIntent.getLongExtra("remainingPenaltyDuration", 30000L);
                penaltyActive = newIntent.getBooleanExtra("penalty", false);

                // Subtracts the time spent away from both values. Remaining 60000 and penalty
                // 30000 with a pause at 1,000,000 and now at 1,015,000 give 45000 and 15000.
                // Either can go negative; populateData ends an immediate lock at zero or less, and
                // the penalty is recorded only while above zero.
                if (lastPauseTimestamp > 0) {
                    long newRemainingTimeMillis = remainingTimeMillis - (SystemClock.elapsedRealtime() - lastPauseTimestamp);
                    remainingTimeMillis = newRemainingTimeMillis;

                    long newRemainingPenaltyMillis = penaltyRemainingMillis - (SystemClock.elapsedRealtime() - lastPauseTimestamp);
                    penaltyRemainingMillis = newRemainingPenaltyMillis;
                }
                lock = getDataManager().getLockById(newIntent.getIntExtra("lockId", -1));
                // Clearing the intent stops a later resume from applying the same extras again and
                // subtracting the elapsed time a second time.
                setIntent(null);
            }
        }

        if (lock == null) {
            finish();
        }
        // Posting defers populateData until the current resume has finished; onPause removes it if
        // it has not run yet.
        handler.post(new SafeRunnable() {
            @Override
            public void doRun() throws Exception {
                populateData();
            }
        });
    }

    /**
     * Puts a placeholder value into an empty bundle as a workaround for bug 19917.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.log("BlockActivity!!", "onSaveInstanceState()");
        if (outState.isEmpty()) {
            outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Returning to the screen ends any banner-click window early. The isRegistered check is needed
     * because EventBus rejects a second registration of the same subscriber.
     */
    @Override
    public void onStart() {
        MoPub.onStart(this);
        super.onStart();
        Logger.log("BlockActivity!!", "onStart()");

        resetBannerClick();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregisters on stop, so a CloseBlockActivityEvent posted while the screen is stopped
        // does not reach it.
        EventBus.getDefault().unregister(this);
        super.onStop();
        MoPub.onStop(this);
        Logger.log("BlockActivity!!", "onStop()");
    }

    /**
     * Called from onStart and from the end of the banner countdown; it cancels the countdown,
     * reopens createIntent2 and clears the banner state held by the lock manager for the current
     * lock id.
     */
    public void resetBannerClick() {
        if (bannerCountdown == null) return;

        bannerCountdown.cancel();
        breakBannerClicked = false;
        bannerCountdown = null;

        ScreenLockManager lockManager = ((ApiService) delegate.getAppState()).lockManager;
        synchronized (lockManager) {
            lockManager.clearBanner("", lockManager.currentLockId());
        }

        Logger.log("BlockActivity!!, mopub", "onBannerClicked / onFinish");
    }

    /**
     * Zeroes the remaining time, so the onPause set off by a following finish() records break time
     * only if a penalty is still active, and records the lock with code 4 and a remaining time of
     * -1.
     */
    public final void stopBreakTimers() {
        remainingTimeMillis = 0;

        if (breakTimer != null) {
            breakTimer.cancel();
            breakTimer = null;
        }
        if(bannerReloadTimer != null) {
            bannerReloadTimer.cancel();
            bannerReloadTimer.purge();
            bannerReloadTimer = null;
        }

        ApiService appState = (ApiService) getAppState();
        appState.lockManager.record(lock, 4, -1, 0, false, 0);
    }

    /**
     * Empty on purpose in effect: the back key does nothing, so the screen is left only through
     * its buttons, timers or events.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Checks connectivity and rewarded ad availability, then always reports the user as paid.
     */
    public final User.UserType resolveUserType(String rewardAdUnitId){
        ((ApiService) getAppState()).userInfo.getUserType();

        // The network checks and the rewarded-ad lookup below return values that are not used for
        // the result.
        ConnectivityManager connMgr =
                (ConnectivityManager) ((ApiService) getAppState()).getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        boolean isWiFi = false;
        if(activeNetwork != null){
            int type2 = activeNetwork.getType();
            // isWiFi is true for both Wi-Fi and mobile connections.
            isWiFi = type2 == ConnectivityManager.TYPE_WIFI || type2 == ConnectivityManager.TYPE_MOBILE;
        }
        if(rewardAdUnitId != null){
            try{
                if (isWiFi) {
                    MoPubRewardedAds.hasRewardedAd(rewardAdUnitId);
                }
            }catch (Exception e){
                Logger.log("BlockActivity!!", "BlockActivity getUserType() error ");
            }
        }
        User.UserType type = User.UserType.PAID;
        Logger.log("BlockActivity!!",
                new StringBuilder().append("BlockActivity getUserType origin : ")
                        .append(((ApiService) getAppState()).userInfo.getUserType()
                                .toString())
                        .append(", now : ")
                        .append("PAID")
                        .toString());
        return type;
    }

    /**
     * The unit id comes from a string resource; the listener wraps this activity and is set right
     * after the load request.
     */
    public final void requestRewardedAd(){
        rewardedAdUnitId = getString(R.string.mopub_banner_rewarded_video);

        if(rewardedAdUnitId != null){
            Logger.log("BlockActivity!!, mopub", "requestNewRewardedAd");
            MoPubRewardedAds.loadRewardedAd(rewardedAdUnitId);
            MoPubRewardedAds.setRewardedAdListener(new RewardedAdListener(this));
        }
    }

    /**
     * A paid user gets a hidden banner. Any other user gets a visible 50 dp banner with click,
     * expand, collapse, failure and load callbacks, followed by a rewarded-ad request. Any
     * exception here is only logged.
     */
    public final void loadBottomBanner() {

        boolean isPaid = ((ApiService) getAppState()).userInfo.getUserType() == User.UserType.PAID;

        if(bannerView == null){
            bannerView = findViewById(R.id.bottom_ad_banner);
        }

        try{
            if (isPaid) {
                bannerView.setVisibility(View.GONE);
            } else {
                bannerView.setVisibility(View.VISIBLE);

                String bottomUnitId = "YOUR_MOPUB_AD_UNIT_ID";
                try{
                    // A NullPointerException from the resource lookup leaves the default unit id
                    // in place.
                    bottomUnitId = getString(R.string.mopub_banner_bottom_break_time);
                }catch (NullPointerException ignored){

                }
                bannerView.setAdUnitId(bottomUnitId);
                bannerView.loadAd(MoPubView.MoPubAdSize.HEIGHT_50);

                bannerView.setBannerAdListener(new MoPubView.BannerAdListener(){

                    @Override
                    public void onBannerClicked(MoPubView moPubView) {
                        Logger.log("BlockActivity!!, mopub", "onBannerClicked / ");

                        breakBannerClicked = true;
                        // Ten one-second ticks; each shows a message with the whole seconds left,
                        // so a tick at 7400 ms shows "7". When it ends, resetBannerClick clears
                        // the flag.
                        bannerCountdown = new CountDownTimer(1000 * 10, 1000) {

                            @Override
                            public void onTick(long l) {
                                Logger.log("BlockActivity!!, mopub",
                                        "onBannerClicked = " + l + " / getRunningPackageNm = " +
                                        ((ApiService) getAppState()).runningPackageName +
                                        " getPackageName() = " + getPackageName());
                                String message = getString(R.string.break_banner_touch_message, String.valueOf(l / 1000));
                                runOnUiThread(new ShowTouchMessageRunnable(BlockActivity.this, message));
                            }

                            @Override
                            public void onFinish() {
                                resetBannerClick();
                            }
                        };
                        bannerCountdown.start();
                        BaseFbAnalytics.Companion
                                .commonData(BlockActivity.this, FbAnalyticsKey.BREAK_BOTTOM_AD_CLICKED);
                    }

                    @Override
                    public void onBannerCollapsed(MoPubView moPubView) {
                        Logger.log("BlockActivity!!, mopub", "onBannerCollapsed");
                        BaseFbAnalytics.Companion
                                .commonData(BlockActivity.this,
                                        FbAnalyticsKey.BREAK_BOTTOM_AD_COLLAPSED);
                    }

                    @Override
                    public void onBannerExpanded(MoPubView moPubView) {
                        Logger.log("BlockActivity!!, mopub", "onBannerExpanded");
                        BaseFbAnalytics.Companion.commonData(BlockActivity.this,
                                FbAnalyticsKey.BREAK_BOTTOM_AD_EXPANDED);
                    }

                    @Override
                    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
                        Logger.log("BlockActivity!!, mopub", "onBannerFailed -> " + moPubErrorCode
                                .getIntCode() + " / " + moPubErrorCode);
                        BaseFbAnalytics.Companion.commonData(BlockActivity.this,
                                FbAnalyticsKey.BREAK_BOTTOM_AD_FAILED, String.valueOf(moPubErrorCode
                                        .getIntCode()), moPubErrorCode.name());

                        // Cancels any pending reload first, so a burst of failures leaves one
                        // reload timer that fires 10000 ms after the latest failure.
                        if(bannerReloadTimer != null){
                            bannerReloadTimer.cancel();
                            bannerReloadTimer.purge();
                        }
                        bannerReloadTimer = new Timer();
                        bannerReloadTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    Looper.prepare();
                                    Logger.log("BlockActivity!!, mopub", "onBannerFailed -> reload");

                                    BaseFbAnalytics.Companion.commonData(BlockActivity.this,
                                            FbAnalyticsKey.BREAK_BOTTOM_AD_RELOAD);
                                    // Here "this" is the TimerTask, not the activity, so the
                                    // runnable is built around the task.
                                    runOnUiThread(new ReloadBannerRunnable(this));
                                    Looper.myLooper().quitSafely();
                                    Looper.loop();
                                }catch (Exception e){
                                    Logger.log("BlockActivity!!", e);
                                }
                            }
                        }, 10000);
                    }

                    @Override
                    public void onBannerLoaded(MoPubView moPubView) {
                        Logger.log("BlockActivity!!, mopub", "onBannerLoaded");
                        BaseFbAnalytics.Companion
                                .commonData(BlockActivity.this,
                                        FbAnalyticsKey.BREAK_BOTTOM_AD_LOADED);
                    }
                });

                // The rewarded ad is requested only for users who are not paid.
                if(((ApiService) getAppState()).userInfo.getUserType() != User.UserType.PAID) requestRewardedAd();

            }
        }catch (Exception e){
            Logger.log("BlockActivity!!", e);
        }
    }

    /**
     * Stores the fragment's penalty state and records it at once through updateRemainingTime2.
     */
    @Override
    public void updatePenaltyState(long remainingMillis, boolean penaltyActive) {
        this.penaltyRemainingMillis = remainingMillis;
        this.penaltyActive = penaltyActive;
        updateRemainingTime2();
    }

    /**
     * The user type returned here is dropped; exitBreak runs either way.
     */
    @Override
    public void onExitBreakRequested() {
        resolveUserType(rewardedAdUnitId);
        exitBreak();
    }

    /**
     * For a scheduled lock, the manual exit time is set on the lock before it is removed and the
     * schedule refreshed. Then the lock manager marks the lock exited, the timers stop, the
     * session ends and the screen closes. lock must be non-null here.
     */
    public final void exitBreak(){
        if (lock.lock.type == Lock.Type.SCHEDULED_LOCK) {
            final long nowTimestamp = CollectionUtils.nowTimestamp();
            lock.lock.lastManualExitTimestamp = nowTimestamp;

            getDataManager().removeLock(lock);
            ApiService service = (ApiService) getAppState();
            service.scheduleManager
                    .refresh();
        }

        ((ApiService) getAppState()).lockManager
                .markExited(lock);

        this.stopBreakTimers();
        delegate.finishSession();

        finish();
    }

    /**
     * Records the remaining time of the current lock.
     */
    public void updateRemainingTime2() {
        Logger.log("BlockActivity!!", "updateRemainingTime()");
            ApiService appService = (ApiService) getAppState();
            appService.lockManager.record(lock, 3, remainingTimeMillis, 0, penaltyActive, penaltyRemainingMillis);
    }

    /**
     * Runs on the handler after each resume. It fills the lock views, syncs the penalty fragment
     * with penaltyActive, drives or ends the immediate-lock countdown, records progress, and
     * closes the screen when the lock manager no longer treats its current lock id as current.
     */
    private void populateData() {
        Logger.log("BlockActivity!!", "populateData()");

        appsButton.setEnabled(lock != null && lock.getApps().size() > 0);
        if (lock != null) {
            remainingTimeView = findViewById(R.id.remaining_time_tv);
            if (lock.lock.type == Lock.Type.SCHEDULED_LOCK) {
                // A scheduled lock shows its end time, which needs the state object to be a
                // ScheduledLockState.
                remainingTimeView.setText(getString(R.string.scheduled_breaks_end_time, b.d.b.b.f.m.t.a.X(BlockActivity.this, ((ScheduledLockState) lock).endTime)));
                lockImageView.setImageResource(R.drawable.ic_clock);
            } else {
                lockImageView.setImageResource(R.drawable.ic_coffee);
            }
            // Refreshes the lock before its profile is read for the name; a missing profile shows
            // an empty name.
            lock.refresh();
            ProfileV2 activeProfile = lock.lock.profile;
            profileNameView.setText(activeProfile != null ? activeProfile.name : "");
        }

        // show or update the penalty fragment while a penalty is active
        PenaltyFragment currentPenaltyFragment = (PenaltyFragment) fragmentManager.findFragmentByTag(PenaltyFragment.TAG);
        if (penaltyActive) {
            // update current text view
            if (currentPenaltyFragment != null && currentPenaltyFragment.isAdded() && currentPenaltyFragment.isVisible()) {
                currentPenaltyFragment.setPenaltyValue(penaltyRemainingMillis);
            } else {
                // add new fragment
                FragmentTransaction ft =
                        fragmentManager.beginTransaction();

                String lockName = lock.lock.name;
                long penaltyValue = penaltyRemainingMillis;
                Fragment newFragment = new PenaltyFragment();
                Bundle arguments = new Bundle();
                arguments.putString("lockName", lockName);
                arguments.putLong("penaltyValue", penaltyValue);
                newFragment.setArguments(arguments);

                ft.add(R.id.root_layout, newFragment)
                        .addToBackStack("open_penalty_fragment")
                        .commitAllowingStateLoss();
            }
        } else {
            // With no active penalty, a visible fragment is removed.
            if (currentPenaltyFragment != null && currentPenaltyFragment.isAdded() && currentPenaltyFragment.isVisible()) {
                fragmentManager
                        .beginTransaction()
                        .remove(currentPenaltyFragment)
                        .commitAllowingStateLoss();
            }
        }

        // only an immediate lock counts down its remaining time here
        if (lock != null && lock.lock.type == Lock.Type.IMMEDIATE_LOCK) {
            // Starts a countdown only if none is running, so repeated resumes do not stack timers;
            // a remaining time of zero or less ends the break at once.
            if (remainingTimeMillis > 0) {
                if (breakTimer == null) {
                    breakTimer = new BlockCountDownTimer(remainingTimeMillis, 1000, this);
                    breakTimer.start();
                }
                updateRemainingTime2();
            } else {
                // finish lock
                Logger.log("BlockActivity!!", "closeActivity()");
                stopBreakTimers();
                finish();
            }
        }
        // Records code 1 only while break time or an active penalty remains, the same condition
        // onPause uses.
        if (lock != null) {
            if (remainingTimeMillis > 0 || (penaltyActive && penaltyRemainingMillis > 0)) {
                int resume;
                resume = 1;
                ((ApiService) getAppState()).lockManager.record(lock, resume, remainingTimeMillis, 0, penaltyActive, penaltyRemainingMillis);
            }
        }
        // This check runs even when lock is null.
        ApiService service = (ApiService) getAppState();
        if (!service.lockManager
                .isCurrent(service.lockManager
                        .currentLockId())) {
            delegate.finishSession();
            finish();
        }
    }
    

    /**
     * Counts down the remaining break time of an immediate lock.
     */
    public static class BlockCountDownTimer extends CountDownTimer {
        public final BlockActionCallback activity;

        public BlockCountDownTimer(long millisUntilFinished, long countDownInterval, BlockActionCallback activity) {
            super(millisUntilFinished, countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            BlockActivity castedActivity = (BlockActivity) activity;
            castedActivity.remainingTimeMillis = millisUntilFinished;
            // Records on ticks where the whole seconds are a multiple of 30. 90400 ms gives 90 and
            // records; 89400 ms gives 89 and does not. Values under 1000 ms give 0 and also
            // record.
            if ((millisUntilFinished / 1000) % 30 == 0) {
                castedActivity.updateRemainingTime2();
            }
            if (castedActivity.lock.lock.type == Lock.Type.IMMEDIATE_LOCK) {
                // The text is updated only for an immediate lock, and lock must be non-null.
                castedActivity.remainingTimeView.setText(b.d.b.b.f.m.t.a.V(castedActivity, castedActivity.remainingTimeMillis));
            }
        }

        @Override
        public void onFinish() {
            Logger.log("BlockActivity!!", "BlockCountDownTimer, onFinish()");
            BlockActivity castedActivity = (BlockActivity) activity;
            Logger.log("BlockActivity!!", "onFinish()");
            Logger.log("BlockActivity!!", "closeActivity()");
            castedActivity.stopBreakTimers();
            castedActivity.finish();
        }
    }

    
}
