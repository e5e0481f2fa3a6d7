/*
 * Renders a usage screenshot through a SharingFragment and hands it back to the caller as an
 * activity result. onCreate reads the "selectedDate" and "s_type" extras and derives a daily or
 * weekly period from the type. Only when a period was found does it add the fragment and show a
 * loading message. When the fragment delivers a bitmap, a runnable delayed by 750 ms PNG-encodes
 * it into a result intent along with the type and date. It then sets the result, hides the loading
 * message and finishes. onStop also hides the loading message.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;

import app.main.shared.modules.ui.sharing.Period;
import app.main.shared.modules.ui.sharing.UsageType;
import app.main.shared.modules.ui.sharing.screens.SharingFragment;
import b.d.d.h.d.j.o0;

import com.google.android.material.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.Date;

public final class SharingActivity2 extends BaseCompatActivity
        implements SharingFragment.OnBitmapListener {
    public SharingActivity2() {
        super(false);
    }

    public int sharingType;
    public Date selectedDate;
    /**
     * Fixed to usage time; this is the only usage type passed to the fragment.
     */
    public final UsageType usageType = UsageType.USAGE_TIME;
    public Period period;

    @Override
    public void onBitmapReady(final Bitmap screenshot) {
        (new Handler()).postDelayed(
            new Runnable() {
                @Override
                public final void run() {
                    // The bitmap is encoded as PNG at quality 100 and stored under "bitmap_scr".
                    // The type and date are put back under the same keys onCreate reads, so the
                    // caller gets them with the image.
                    if (screenshot != null) {
                        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                        screenshot.compress(Bitmap.CompressFormat.PNG, 100, bStream);
                        Activity activity = SharingActivity2.this;
                        Intent intent = new Intent();
                        intent.putExtra("bitmap_scr", bStream.toByteArray());
                        intent.putExtra(
                            "s_type",
                            o0.m(sharingType)
                        );
                        intent.putExtra("selectedDate", (Serializable) selectedDate);
                        // -1 is Activity.RESULT_OK; a null bitmap instead sets 0, RESULT_CANCELED,
                        // with no data.
                        activity.setResult(-1, intent);
                    }
                    if (screenshot == null) {
                        setResult(0);
                    }

                    // Both branches reach this point, so the activity closes whether or not a
                    // bitmap arrived.
                    delegate.dismissLoading();
                    finish();
                }
            }

            , 750L
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent != null) {
            Serializable dateExtra = intent.getSerializableExtra("selectedDate");
            if (dateExtra != null) {
                this.selectedDate = (Date) dateExtra;
            }

            String typeName = intent.getStringExtra("s_type");
            int typeValue;
            // Without an "s_type" extra, period stays null and the block below is skipped.
            if (typeName != null) {
                typeValue = o0.com$fenvarex$appdetox$qualitytimeforself$core$utils$ShareUtils$SharingType$s$valueOf(typeName);
                this.sharingType = typeValue;

                typeValue = o0.d(typeValue);
                switch (typeValue) {
                    case 2:
                    case 3:
                        period = Period.DAILY;
                        break;
                    case 4:
                        period = Period.WEEKLY;
                        break;
                    // There is no return after finish; period stays null, so the check below is
                    // what keeps the fragment from being added.
                    default:
                        this.finish();
                }
            }

            if (period != null) {
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                // R here is the material library's R, which supplies the container id; the string
                // on the next line names the app's R explicitly.
                transaction.add(R.id.container, SharingFragment.newInstance(usageType, period, selectedDate, 2)).commit();
                String loadingText = getString(com.fenvarex.appdetox.qualitytime.R.string.generating_content);
                delegate.showLoading(loadingText);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        delegate.dismissLoading();
    }
}
