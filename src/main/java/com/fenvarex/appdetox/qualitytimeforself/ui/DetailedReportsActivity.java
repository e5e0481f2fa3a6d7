/*
 * Shows the detailed reports layout with a down button that closes this screen and opens
 * MainActivity; any call to finish plays a slide-in-from-bottom, slide-out-to-top transition
 * instead of the default one.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseFragmentActivity;
import com.fenvarex.appdetox.qualitytimeforself.ui.summary.MainActivity;

public class DetailedReportsActivity extends BaseFragmentActivity {

    public DetailedReportsActivity() {
        super(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_reports);

        View downButton = findViewById(R.id.down_button);
        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first removes this screen from the back stack, so going back from
                // MainActivity does not return here.
                finish();
                Intent intent = new Intent(DetailedReportsActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // override the animation for finish
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
    }
}
