/*
 * Hosts the penalty picker fragment and hands the chosen time, in milliseconds, back to whoever
 * launched this screen. The value starts from the launch intent's "selected_time_millis" extra and
 * is overridden by saved state after recreation. It is then passed to the fragment as an argument,
 * and the fragment reports changes through onTimeSelected. Leaving by back or the up arrow writes
 * the current value into the launch intent and sets it as an OK result.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocks.profile.penalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import appdetox.client.android.app.ui.fragments.selflocks.profile.penalty.PenaltyPickerFragment;

import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

public class PenaltyPickerActivity extends BaseCompatActivity implements PenaltyPickerFragment.PenaltyPickerListener {

    /**
     * Current pick in milliseconds; it stays 0 unless the launch extra, saved state or the
     * fragment sets it.
     */
    public int selectedTimeMillis;

    public PenaltyPickerActivity() {
        super(false);
    }

    @Override
    public void onTimeSelected(int timeMillis) {
        this.selectedTimeMillis = timeMillis;
    }

    @Override
    public void onBackPressed() {
        // The launching intent itself is reused as the result, so any other extras it carried go
        // back to the caller along with the pick.
        Intent resultData = getIntent();
        resultData.putExtra("selected_time_millis", selectedTimeMillis);

        setResult(RESULT_OK, resultData);

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent launchData = getIntent();
        if (launchData != null) {
            if( launchData.hasExtra("selected_time_millis") ) {
                selectedTimeMillis = launchData.getExtras().getInt("selected_time_millis");
            }
        }

        // Saved state is read after the launch extra, so a value picked before recreation wins
        // over the one the screen was opened with.
        if ( savedInstanceState != null ) {
            if(savedInstanceState.containsKey("selected_time_millis")) {
                selectedTimeMillis = savedInstanceState.getInt("selected_time_millis");
            }
        }

        configureActionBar();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment fragment = new PenaltyPickerFragment();
        Bundle args = new Bundle();
        args.putInt("selected_time_millis", selectedTimeMillis);
        fragment.setArguments(args);

        // A new fragment is built on every create, seeded with the restored value, and replaces
        // whatever is in the content area.
        ft.replace(android.R.id.content, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            // The up arrow goes through onBackPressed so that it also sets the result.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("selected_time_millis", selectedTimeMillis);
        super.onSaveInstanceState(outState);
    }
}
