/*
 * Hosts a SharingFragment that renders a usage screenshot, then passes the bitmap on for sharing.
 * onCreate reads the sharing type and date from the intent and maps the type to a daily or weekly
 * period, finishing for any other type. It then adds the fragment and shows a loading message. The
 * fragment reports back through onBitmapReady, which schedules a ShareDelayRunnable 750 ms later.
 * onStop hides the loading message.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import app.main.shared.modules.ui.ShareDelayRunnable;
import app.main.shared.modules.ui.sharing.Period;
import app.main.shared.modules.ui.sharing.UsageType;
import app.main.shared.modules.ui.sharing.screens.SharingFragment;
import b.d.d.h.d.j.o0;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

import java.util.Date;

public class SharingActivity extends BaseCompatActivity implements SharingFragment.OnBitmapListener {

    public Date selectedDate;
    public Period period;
    public int sharingType;
    public UsageType usageType;

    public SharingActivity() {
        super(false);
    }

    @Override
    public void onBitmapReady(final Bitmap screenshot) {
        final Handler handler = new Handler();

        // The runnable gets this activity and the bitmap after a 750 ms pause on the handler
        // created just above.
        handler.postDelayed(new ShareDelayRunnable(SharingActivity.this, screenshot), 750);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing);

        sharingType = o0.com$fenvarex$appdetox$qualitytimeforself$core$utils$ShareUtils$SharingType$s$valueOf(
                getIntent().getStringExtra("s_type"));
        selectedDate = (Date) getIntent().getSerializableExtra("selectedDate");
        usageType = UsageType.USAGE_TIME;

        // Values 2 and 3 both give a daily period. Any other value finishes the activity, and the
        // return keeps the fragment from being added.
        switch (o0.d(sharingType)) {
            case 2:
            case 3:
                period = Period.DAILY;
                break;

            case 4:
                period = Period.WEEKLY;
                break;

            default:
                finish();
                return;
        }

        getSupportFragmentManager().beginTransaction()
                .add(com.google.android.material.R.id.container, SharingFragment.newInstance(usageType, period,
                selectedDate, 2)).commit();

        String s = getString(R.string.generating_content);
        delegate.showLoading(s);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing in onStop means the loading message does not outlive the visible activity.
        delegate.dismissLoading();
    }
}
