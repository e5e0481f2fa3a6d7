/*
 * Shows and edits the "take a break" settings and the profile they use. On create it loads the
 * break settings and profiles, then shows the last restored fragment, a profile list for the
 * tutorial, or the TakeABreakFragment. Profile callbacks update the in-memory list and keep
 * breakSettings.config.profile pointing at a profile that is still there. Both the list and the
 * settings are persisted through the data manager, and showBreakList returns to the settings
 * fragment afterwards. Permission results are passed on to the fragment in the content area.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocks.takeabreak;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import appdetox.client.android.app.ui.fragments.PermissionAwareFragment;
import appdetox.client.android.app.ui.fragments.selflocks.ProfileListFragment;
import appdetox.client.android.app.ui.fragments.selflocks.profile.ProfileEditFragment;
import appdetox.client.android.app.ui.fragments.selflocks.takeabreak.TakeABreakFragment;
import appdetox.client.android.app.core.service.ApiService;
import appdetox.client.android.app.core.service.model.breaks.BreakSettings;
import appdetox.client.android.app.core.util.CollectionUtils;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocks.profile.BaseProfileFragmentActivity;
import com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocks.profile.ChangeProfileLayout;
import com.fenvarex.shared.objectmodel.Lock;
import com.fenvarex.shared.objectmodel.ProfileV2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("RestrictedApi")
public class TakeABreakSettingsActivity extends BaseProfileFragmentActivity
        implements ProfileListFragment.ProfileListListener, ChangeProfileLayout.ProfileChangeListener,
        TakeABreakFragment.TakeABreakListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Loaded in onCreate and replaced by onBreakSettingsLoaded; each profile change writes it back
     * with saveBreakSettings.
     */
    public BreakSettings breakSettings;
    public List<ProfileV2> profiles;
    public boolean showTutorial = true;

    public TakeABreakSettingsActivity() {
        super(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_empty_layout);

        ((ApiService) getApp()).attachView(this);

        breakSettings = (BreakSettings) getDataManager().getBreakSettings();
        profiles = getDataManager().getProfiles();

        // Only this screen's own tutorial flag is checked here; the scheduled-breaks flag plays no
        // part.
        showTutorial = !((ApiService) getApp()).takeABreakTutorialPassed && profiles.size() == 0;

        configureActionBar();

        FragmentManager fm = getSupportFragmentManager();

        List<Fragment> fragments = fm.getFragments();

        // After recreation the manager already holds fragments, so the last one is shown again
        // under its class-name tag instead of building a new screen.
        @SuppressWarnings({"ConstantConditions"})
        Fragment lastFragment = fragments != null && fragments.size() > 0 ?
                CollectionUtils.lastElement(fragments) :
                null;

        if (lastFragment != null) {
            fm.beginTransaction()
                    .replace(android.R.id.content, lastFragment, lastFragment.getClass().getName())
                    .commit();
        } else if (showTutorial) {
            String tag = ProfileListFragment.class.getName();

            fm.beginTransaction()
                    .replace(android.R.id.content, new ProfileListFragment(), tag)
                    .addToBackStack(tag)
                    .commit();
        } else {

            clearBackStack(fm);

            String tag = TakeABreakFragment.class.getName();

            // A new TakeABreakFragment is pushed only when no back stack entry with its tag can be
            // popped to.
            if (!fm.popBackStackImmediate(tag, 0)) {
                fm.beginTransaction()
                        .replace(android.R.id.content, new TakeABreakFragment(), tag)
                        .addToBackStack(tag)
                        .commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // breakSettings must already be set, which onCreate does; only the value and a copy of the
        // permitted app list are saved.
        outState.putLong("value", breakSettings.value);

        List<String> copy = new ArrayList<>(breakSettings.getPermittedApps());

        outState.putStringArrayList("permittedApps", new ArrayList<>(copy));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        FragmentManager mgr = getSupportFragmentManager();
        // Results go only to the fragment currently in the content area, and only if it is
        // attached and a PermissionAwareFragment; any other result is dropped.
        Fragment fragment = mgr.findFragmentById(android.R.id.content);
        if (fragment != null && fragment.isAdded() && fragment instanceof PermissionAwareFragment) {
            ((PermissionAwareFragment) fragment).handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBreakSettingsLoaded(BreakSettings breakSettings) {
        this.breakSettings = breakSettings;
    }

    @Override
    public void onAddProfileRequested() {
        showProfileFragment(profiles != null && profiles.size() > 0 ? profiles.get(0) : null, ProfileEditFragment.LaunchMode.PROFILE_CREATION);
    }

    @Override
    public void onProfileSelected(ProfileV2 profile) {
        // ensureConfig is called before each use of config throughout this class.
        breakSettings.ensureConfig();
        breakSettings.config.profile = profile;

        getDataManager().saveBreakSettings(breakSettings);
    }

    @Override
    public void onProfileRemoveRequested(ProfileV2 profileV3, boolean untangleLocks) {
        // A null profile does nothing. With untangleLocks set, the locks that use the profile go
        // to confirmProfileDeletion and nothing else changes yet.
        if (profileV3 != null) {

            if (untangleLocks) {
                List<Lock> activeLocks = getDataManager().database.lockDao().checkScheduledBreaksWithProfile(profileV3);

                confirmProfileDeletion(activeLocks, profileV3);

                return;
            }
            removeProfileById(profileV3.id);
            getDataManager().updateProfile(profileV3);

            // The settings fall back to the first remaining profile, or to null when none are
            // left, whichever profile was removed; removing 3 from [3, 7] selects 7, and removing
            // 7 selects 3.
            if (profiles != null && profiles.size() > 0) {
                breakSettings.ensureConfig();
                breakSettings.config.profile = profiles.get(0);
            } else {
                breakSettings.ensureConfig();
                breakSettings.config.profile = null;
            }

            getDataManager().saveBreakSettings(breakSettings);

            // Unlike deleteProfile, an empty list here closes the screen instead of opening the
            // profile editor.
            if (profiles.size() == 0) {
                finish();
            } else {
                showBreakList();
            }
        }
    }

    @Override
    public void deleteProfile(List<Lock> activeLocks, ProfileV2 profileV3) {
        removeProfileById(profileV3.id);
        getDataManager().updateProfile(profileV3);

        // The locks are deleted after the profile has already left the list and been passed to
        // updateProfile.
        if (activeLocks.size() > 0) {
            for (Lock lock : activeLocks) {
                getDataManager().deleteLock(lock);
            }
        }

        if (profiles != null && profiles.size() > 0) {
            breakSettings.ensureConfig();
            breakSettings.config.profile = profiles.get(0);
        } else {
            breakSettings.ensureConfig();
            breakSettings.config.profile = null;
        }

        getDataManager().saveBreakSettings(breakSettings);

        showBreakList();

        // When the last profile is gone, the profile editor in creation mode is opened on top of
        // the break list.
        if (profiles.size() == 0) {
            showProfileFragment(null, ProfileEditFragment.LaunchMode.PROFILE_CREATION);
        }
    }

    @Override
    public void onProfileEditRequested(ProfileV2 profileV3, ProfileEditFragment.LaunchMode mode) {
        showProfileFragment(profileV3, mode);
    }

    @Override
    public void onProfileSaved(ProfileV2 profileV3) {

        synchronized (TakeABreakSettingsActivity.this) {
            if (profiles == null) {
                profiles = new ArrayList<>();
            }
            removeProfileById(profileV3.id);
            profiles.add(profileV3);

            // Only replace the current profile if it is the one saved, or if none is set yet
            breakSettings.ensureConfig();
            // Example: with profile 4 current, saving profile 9 leaves 4 selected, while saving an
            // edited 4 swaps in the new object; with no current profile, 9 becomes current.
            if (breakSettings.config.profile != null) {
                breakSettings.ensureConfig();
                if (breakSettings.config.profile.id == profileV3.id) {
                    breakSettings.ensureConfig();
                    breakSettings.config.profile = profileV3;
                }
            } else {
                breakSettings.ensureConfig();
                breakSettings.config.profile = profileV3;
            }
            getDataManager().addProfile(profileV3);
        }

        ApiService app = (ApiService) getApp();
        app.takeABreakTutorialPassed = true;
        // The tutorial flag is set both in memory and in preferences, so onCreate skips the
        // tutorial from then on.
        app.preferences.put(true, "tab_tutorial_passed");

        showTutorial = false;

        showBreakList();
    }

    @Override
    public void onProfileChosen(ProfileV2 profile) {
        // The chosen profile is not used here; the screen just goes back.
        onBackPressed();
    }

    @Override
    public void addProfile(ProfileV2 profileV3) {
        if (profiles == null) {
            profiles = new ArrayList<>();
        }
        profiles.add(profileV3);

        breakSettings.ensureConfig();
        // Unlike onProfileSaved, adding always makes the new profile the current one and saves the
        // settings right away.
        breakSettings.config.profile = profileV3;

        getDataManager().addProfile(profileV3);
        getDataManager().saveBreakSettings(breakSettings);
    }

    /**
     * Removes every entry with a matching id, not only the first; a null or empty list is left
     * alone.
     */
    public final void removeProfileById(int profileId) {
        if (profiles != null && profiles.size() > 0) {
            Iterator<ProfileV2> iterator = profiles.iterator();
            while (iterator.hasNext()) {
                ProfileV2 p = iterator.next();
                if (p.id == profileId) {
                    iterator.remove();
                }
            }
        }
    }

    public final void showBreakList() {
        FragmentManager fm = getSupportFragmentManager();
        String tag = TakeABreakFragment.class.getName();

        // If the settings fragment is on the back stack, the stack is popped down to it. Otherwise
        // the stack is cleared and a new one is pushed under its tag.
        if (!fm.popBackStackImmediate(tag, 0)) {
            clearBackStack(fm);
            fm.beginTransaction().replace(android.R.id.content, new TakeABreakFragment(), tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }
}
