/*
 * Screen with three password fields (current, new and repeated new) and a submit button whose
 * clicks go to a ChangePasswordClickListener built with this activity. The text in the fields is
 * saved to the instance state bundle and restored in onCreate, so typed values survive recreation.
 * The action bar's home action behaves as back.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import common.app.modules.main.ui.ChangePasswordClickListener;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

public class ChangePasswordActivity extends BaseCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    
    /**
     * These are null until onCreate binds them to the layout, so nothing may read them before
     * onCreate.
     */
    public EditText currentPassInput = null;
    public EditText newPassInput = null;
    public EditText repeatPassInput = null;


    public ChangePasswordActivity() {
        super(false);
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Logs the change-password page view to analytics on each creation, including recreations.
        BaseFbAnalytics.Companion.commonData(this, FbAnalyticsKey.CHANGE_PW_PAGE);
        this.currentPassInput = (EditText)this.findViewById(R.id.current_pass_text);
        this.newPassInput = (EditText)this.findViewById(R.id.new_pass_text);
        this.repeatPassInput = (EditText)this.findViewById(R.id.repeat_pass_text);

        Button submitButton = (Button)this.findViewById(R.id.submit_button);
        // Restoring runs after the views are bound; the keys must match those written in
        // onSaveInstanceState, and a missing key gives an empty field.
        if (savedInstanceState != null) {
            this.currentPassInput.setText(savedInstanceState.getString("currentPass", ""));
            this.newPassInput.setText(savedInstanceState.getString("newPassTV", ""));
            this.repeatPassInput.setText(savedInstanceState.getString("repeatNewPassTV", ""));
        }

        // The listener field is initialized at construction, so it is already set when onCreate
        // attaches it.
        submitButton.setOnClickListener(this.submitClickListener);
        this.configureActionBar();
    }

    @Override 
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up button; it is handled as back and consumed by
        // returning true.
        if(item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override 
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Values are stored before calling super, under the same keys that onCreate reads back.
        outState.putString("currentPass", this.currentPassInput.getText().toString());
        outState.putString("newPassTV", this.newPassInput.getText().toString());
        outState.putString("repeatNewPassTV", this.repeatPassInput.getText().toString());
        super.onSaveInstanceState(outState);
    }

    public View.OnClickListener submitClickListener = new ChangePasswordClickListener(this);
}
