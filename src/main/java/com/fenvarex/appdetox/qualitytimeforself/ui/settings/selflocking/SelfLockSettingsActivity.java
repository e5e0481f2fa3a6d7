/*
 * Shows the self lock settings screen. On creation it reads the settings object from the settings
 * holder, then shows either the last restored fragment or a new SelfLockFragment in the content
 * area. Pressing back or the up button, or getting an app list back for request codes 11 or 12,
 * refreshes that fragment and then saves the shared settings field.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocking;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseFragmentActivity;

import java.util.HashSet;
import java.util.List;

import unnamed.SelfLockSettings;
import unnamed.SelfLockFragment;

/**
 * activity to edit self lock configuration
 */
public class SelfLockSettingsActivity extends BaseFragmentActivity {

    private static final String TAG = SelfLockSettingsActivity.class.getName();
    public SelfLockSettings settings;

    public SelfLockSettingsActivity() {
        super(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast needs the holder to return a SelfLockSettings instance, or a ClassCastException
        // is thrown here.
        settings = (SelfLockSettings) getSettingsHolder().getSettings();

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(true);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        // reuse the last restored fragment if there is one
        List<Fragment> fragments = fragmentManager.getFragments();
        // After a configuration change the fragment manager already holds the restored fragment,
        // so that one is shown instead of building a fresh one.
        if (fragments != null && fragments.size() > 0 && fragments.get(fragments.size() - 1) != null) {
            fragmentManager.beginTransaction().replace(android.R.id.content, fragments.get(fragments.size() - 1)).commit();
        } else {
            fragmentManager.beginTransaction().replace(android.R.id.content, SelfLockFragment.create()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                handled = true;
                // The up button goes through onBackPressed so that both ways out save first.
                onBackPressed();
                break;
        }

        if (handled == false) {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        saveAndRefresh();
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 11:
            case 12:
                if (resultCode == RESULT_OK && data.getSerializableExtra("apps_result") != null) {

                    HashSet<String> currentApps = settings.getApps();
                    // The returned apps are merged with the current ones rather than replacing
                    // them, so current {a, b} plus result {b, c} gives {a, b, c}.
                    currentApps.addAll((HashSet<String>) data.getSerializableExtra("apps_result"));
                    settings.setApps(currentApps);

                    saveAndRefresh();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    private void saveAndRefresh() {

        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        // Only the first SelfLockFragment found is refreshed.
        for (Fragment fragment : fragments) {
            if (fragment instanceof SelfLockFragment) {
                ((SelfLockFragment) fragment).refresh();
                break;
            }
        }

        // Saving comes after the refresh and before the activity finishes in onBackPressed.
        getSettingsHolder().saveSettings(settings);

    }
}
