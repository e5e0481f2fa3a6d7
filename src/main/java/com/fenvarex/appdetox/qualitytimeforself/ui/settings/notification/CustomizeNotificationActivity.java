/*
 * Hosts the notification settings screens in the activity's content area, starting with the
 * settings fragment and switching to the summary fragment when the settings fragment calls
 * showNotificationSummary through its listener interface.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.notification;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import qt.app.android.main.ui.settings.notification.NotificationSettingsFragment;
import qt.app.android.main.ui.settings.notification.NotificationSummaryFragment;
import qt.app.android.main.core.util.CollectionUtils;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

import java.util.List;

public class CustomizeNotificationActivity extends BaseCompatActivity implements NotificationSettingsFragment.NotificationSettingsListener
{
	public CustomizeNotificationActivity() {
		super(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		configureActionBar();

		FragmentManager fragmentManager = getSupportFragmentManager();

		List<Fragment> fragmentList = fragmentManager.getFragments();

		Fragment lastFragment = null;
		if(fragmentList != null && fragmentList.size() > 0) {
			lastFragment = CollectionUtils.last(fragmentList);
		}

		// After recreation the fragment manager already holds fragments, so the last one is placed
		// again instead of creating a new settings fragment.
		if(lastFragment != null) {
			fragmentManager.beginTransaction().replace(android.R.id.content, fragmentList.get(fragmentList.size() - 1)).commit();
		}
		else {
			NotificationSettingsFragment notificationSettingsFragment = new NotificationSettingsFragment();
			fragmentManager.beginTransaction().replace(android.R.id.content, notificationSettingsFragment).commit();
		}

		setTitle(R.string.key_summary_notification_bar_title);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			// The action bar's up arrow behaves exactly like Back.
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void showNotificationSummary() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		NotificationSummaryFragment notificationSummaryFragment = new NotificationSummaryFragment();
		// Added to the back stack, so Back pops the summary and returns to the settings fragment.
		fragmentManager.beginTransaction().replace(android.R.id.content, notificationSummaryFragment)
				.addToBackStack("summary_notification_bar_fragment").commit();
	}
}
