/*
 * Screen asking for usage access that reports to its caller only through setResultAndFinish. It
 * returns 0 when access is found granted or the settings screen was opened, and 1 when the user
 * declines or presses back.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

public final class UsageAccessRequestActivity extends BaseCompatActivity {
    public final static int DEFAULT_CODE = 0;

    public UsageAccessRequestActivity() {
        super(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage_access_request);

        findViewById(R.id.allow_usage_access_button).setOnClickListener(new UsageAccessClickListener(UsageAccessClickListener.BUTTON_ENABLE_USAGE_ACCESS, this));
        findViewById(R.id.next_time_button).setOnClickListener(new UsageAccessClickListener(UsageAccessClickListener.BUTTON_NEXT_TIME, this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Covers opening with access already granted, and coming back to the screen after granting
        // it.
        if (isUsageAccessGranted())
            setResultAndFinish(DEFAULT_CODE);
    }

    @Override
    public void onBackPressed() {
        setResultAndFinish(1);
        super.onBackPressed();
    }

    /**
     * RESULT_OK is sent in every case, so the outcome lives only in the usage_access_granted
     * extra.
     */
    public final void setResultAndFinish(int result) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("usage_access_granted", result);
        // The launching intent's next_intent extra is copied into the result unchanged, and is
        // null when absent.
        resultIntent.putExtra("next_intent", (Parcelable) getIntent().getParcelableExtra("next_intent"));
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
