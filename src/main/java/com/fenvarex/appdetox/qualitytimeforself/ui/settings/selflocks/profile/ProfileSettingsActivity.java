/*
 * Hosts profile settings, starting with either the profile list or the edit fragment, and carries
 * out the save, update and delete callbacks those fragments make. profile and launchMode come from
 * saved state or the intent and are reused whenever the edit fragment is restarted. profiles is
 * fetched once in onCreate and kept in step by id as profiles are updated or removed, while each
 * change is also written through the data manager. Saving and deleting close the screen.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocks.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import qt.app.android.main.ui.settings.PermissionAwareFragment;
import qt.app.android.main.ui.settings.profile.ProfileListFragment;
import qt.app.android.main.ui.settings.profile.edit.ProfileEditFragment;
import qt.app.android.main.core.util.CollectionUtils;

import com.fenvarex.shared.objectmodel.Lock;
import com.fenvarex.shared.objectmodel.ProfileV2;

import java.util.Iterator;
import java.util.List;

@SuppressLint("RestrictedApi")
public class ProfileSettingsActivity extends BaseProfileFragmentActivity implements ProfileListFragment.ProfileListListener, ActivityCompat.OnRequestPermissionsResultCallback
{
	public ProfileV2 profile;
	public List<ProfileV2> profiles;
	public ProfileEditFragment.LaunchMode launchMode;

	public ProfileSettingsActivity() {
		super(false);
	}

	@Override
	public void onProfileSaved(ProfileV2 profile) {
		this.profile = profile;
		getDataManager().updateOrInsertProfile(profile);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			// Saved state takes precedence over the intent, so a profile kept across recreation is
			// used; with neither, profile stays null.
			profile = savedInstanceState.getParcelable("qt_profile");
		} else if (getIntent().hasExtra("qt_profile")) {
			profile = getIntent().getParcelableExtra("qt_profile");
		}

		boolean showTutorial = getIntent().getBooleanExtra("show_tutorial", true);
		profiles = getDataManager().getProfiles();
		String launchModeStr = getIntent().hasExtra("launch_mode") 
				               ? getIntent().getStringExtra("launch_mode") 
				               : ProfileEditFragment.LaunchMode.PROFILE_CREATION.name();
		// Without the extra, creation mode is used; valueOf throws IllegalArgumentException for a
		// name that is not a LaunchMode constant.
		launchMode = ProfileEditFragment.LaunchMode.valueOf(launchModeStr);

		configureActionBar();

		FragmentManager fragmentManager = getSupportFragmentManager();

		List<Fragment> fragmentList = fragmentManager.getFragments();

		Fragment lastFragment = null;
		if (fragmentList != null && fragmentList.size() > 0) {
			lastFragment = CollectionUtils.last(fragmentList);
		}

		// After recreation the last fragment is placed again under its class name.
		if (lastFragment != null) {
			fragmentManager.beginTransaction().replace(android.R.id.content, lastFragment, lastFragment.getClass().getName()).commit();
		} else {
			// The list goes on the back stack, so Back pops it and the base class then finishes;
			// without the tutorial the stack is cleared and the edit fragment is shown directly.
			if (showTutorial) {
				String fragmentTag = ProfileListFragment.class.getName();

				Fragment fragment = new ProfileListFragment();
				fragmentManager.beginTransaction().replace(android.R.id.content, fragment, fragmentTag).addToBackStack(fragmentTag).commit();
			} else {
				clearBackStack(fragmentManager);
				showProfileFragment(profile, launchMode);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentById(android.R.id.content);
		if (fragment != null && fragment.isAdded() && fragment instanceof PermissionAwareFragment) {
			((PermissionAwareFragment) fragment).onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("qt_profile", profile);
	}

	@Override
	public void onRestartProfileFragment() {
		showProfileFragment(profile, launchMode);
	}

	@Override
	public void deleteProfile(List<Lock> locks, ProfileV2 profile) {
		// Locks tied to the profile are deleted before the profile itself.
		if (locks.size() > 0) {
			for (Lock lock : locks) {
				getDataManager().deleteLock(lock);
			}
		}

		removeProfileFromList(profile);
		getDataManager().removeProfile(profile);
		finish();
	}

	@Override
	public void onProfileCancelled(ProfileV2 lastSelectedProfile) {
		onBackPressed();
	}

	public final void removeProfileFromList(ProfileV2 profile) {
		Iterator<ProfileV2> itProfile = profiles.iterator();
		// Removes every entry with the profile's id, so duplicates go too.
		while (itProfile.hasNext()) {
			if (itProfile.next().id == profile.id) {
				itProfile.remove();
			}
		}
	}

	@Override
	public void onProfileDeleteRequested(ProfileV2 profile, boolean checkRelations) {
		if (profile != null) {
			// With checkRelations the user confirms through a dialog whose message depends on the
			// linked locks; without it the profile is removed at once and the screen closes.
			if (checkRelations) {
				List<Lock> locks = getDataManager().repository.getBreaksManager().checkScheduledBreaksWithProfile(profile);
				confirmProfileDeletion(locks, profile);
			} else {
				removeProfileFromList(profile);
				getDataManager().removeProfile(profile);
				finish();
			}
		}
	}

	@Override
	public void onProfileUpdated(ProfileV2 newProfile) {
		profile = newProfile;

		// Removing the old entry before appending keeps one entry per id; the updated profile ends
		// up last in the list.
		removeProfileFromList(profile);
		profiles.add(profile);
		getDataManager().updateOrInsertProfile(profile);
	}
}
