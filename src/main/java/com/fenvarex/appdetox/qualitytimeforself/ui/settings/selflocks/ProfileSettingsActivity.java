/*
 * Creates, edits and deletes profiles kept in Prefs. onCreate restores the current profile and
 * reads launch options from the intent. It then reattaches an existing fragment, shows the profile
 * list, or goes straight to the editor. The list and editor fragments report back through
 * callbacks, which save or delete through Prefs, keep the local list in step and usually finish
 * the activity.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocks;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.fenvarex.shared.objectmodel.Lock;
import com.fenvarex.shared.objectmodel.ProfileV2;

import java.util.Iterator;
import java.util.List;

import unnamed.FragmentUtils;
import unnamed.PermissionResultListener;
import unnamed.ProfileEditorFragment;
import unnamed.ProfileListFragment;

@SuppressLint("RestrictedApi")
public class ProfileSettingsActivity
        extends BaseProfileFragmentActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback,
        ProfileListFragment.Listener {

    private ProfileV2 currentProfile;
    private ProfileEditorFragment.Mode launchMode;
    private List<ProfileV2> profileList;

    public ProfileSettingsActivity() {
        super(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over the intent, so after recreation the profile that
        // onSaveInstanceState stored under the same key is used.
        if (savedInstanceState != null) {
            currentProfile = savedInstanceState.getParcelable("qt_profile");
        } else if (getIntent().hasExtra("qt_profile")) {
            currentProfile = getIntent().getParcelableExtra("qt_profile");
        }

        // Without this extra, the profile list is shown first.
        final boolean showTutorial = getIntent().getBooleanExtra("show_tutorial", true);

        profileList = getPrefs().loadProfiles();

        // A missing launch_mode means PROFILE_CREATION. A string that names no Mode makes valueOf
        // throw IllegalArgumentException.
        String launchModeStr = getIntent().hasExtra("launch_mode") ?
                getIntent().getStringExtra("launch_mode") : ProfileEditorFragment.Mode.PROFILE_CREATION.name();

        launchMode = ProfileEditorFragment.Mode.valueOf(launchModeStr);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(true);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> existingFragments = fragmentManager.getFragments();

        Fragment existingFragment = null;
        if (existingFragments != null && existingFragments.size() > 0)
            existingFragment = FragmentUtils.findPrimary(existingFragments);

        // After recreation the fragment manager already holds fragments, so the primary one is put
        // back in the content container instead of creating a new one.
        if (existingFragment != null) {
            fragmentManager
                    .beginTransaction()
                    .replace(android.R.id.content, existingFragment, existingFragment.getClass().getName())
                    .commit();

        } else if (showTutorial) {
            String tag = ProfileListFragment.class.getName();
            fragmentManager
                    .beginTransaction()
                    .replace(android.R.id.content, ProfileListFragment.newInstance(), tag)
                    .addToBackStack(tag)
                    .commit();
        } else {
            // The direct path clears the back stack and then opens the editor with the profile and
            // mode taken from the launch.
            popBackStackToRoot(fragmentManager);
            openProfileEditor(currentProfile, launchMode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment != null && fragment.isAdded() && fragment instanceof PermissionResultListener)
            ((PermissionResultListener) fragment).onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected final void deleteProfile(final List<Lock> lockedForProfile, final ProfileV2 profile) {
        // Locks tied to the profile are deleted before the profile itself, and the activity then
        // finishes.
        if (lockedForProfile.size() > 0) {
            for (Lock l : lockedForProfile)
                getPrefs().deleteLock(l);

        }
        removeFromList(profile);
        getPrefs().deleteProfile(profile);
        finish();
    }

    @Override
    public final void onNewProfileRequested() {
        // Reuses the profile and mode read at launch, so the list opens the editor in the mode the
        // intent asked for.
        openProfileEditor(currentProfile, launchMode);
    }

    @Override
    public final void onProfileCreated(ProfileV2 newProfile) {
        // Removing by id before adding keeps one entry per id. For example, with ids 1 and 2
        // listed and a new profile of id 2, the list ends as 1 and the new 2. Unlike an update,
        // creation does not finish the activity.
        currentProfile = newProfile;
        removeFromList(newProfile);
        profileList.add(newProfile);
        getPrefs().saveProfile(newProfile);
    }

    @Override
    public final void onProfileUpdated(ProfileV2 profile) {
        currentProfile = profile;
        getPrefs().saveProfile(profile);
        finish();
    }

    @Override
    public final void onProfileDeleteRequested(ProfileV2 profile, boolean askConfirmation) {
        if (profile == null)
            return;

        // With confirmation, the profile's locks are looked up and deletion waits for the confirm
        // button. Without it, only the profile is deleted here, no locks, and the activity
        // finishes.
        if (askConfirmation) {
            List<Lock> lockedForProfile = getPrefs().findLocks(profile);
            confirmDeleteProfile(lockedForProfile, profile);
        } else {
            removeFromList(profile);
            getPrefs().deleteProfile(profile);
            finish();
        }
    }

    @Override
    public final void onProfileCancelled(ProfileV2 profile) {
        onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("qt_profile", currentProfile);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow follows exactly the same path as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Removes every entry whose id matches, not just the first one.
     */
    private void removeFromList(final ProfileV2 profile) {
        Iterator<ProfileV2> iterator = profileList.iterator();
        while (iterator.hasNext()) {
            ProfileV2 p = iterator.next();
            if (p.id == profile.id) {
                iterator.remove();
            }
        }
    }
}
