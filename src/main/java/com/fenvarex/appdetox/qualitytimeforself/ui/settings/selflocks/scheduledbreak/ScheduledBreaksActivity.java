/*
 * Manages scheduled breaks and the profiles they use by swapping fragments in the content area. On
 * create it loads profiles and shows one of three things: the last fragment the manager restored,
 * a profile list for the tutorial, or the break list. Fragment callbacks then open the break
 * editor or profile editor and handle saving and deleting profiles. Each change to the in-memory
 * profile list is mirrored to the data manager. Saving a profile marks the scheduled-breaks
 * tutorial as passed and stores that flag in preferences.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocks.scheduledbreak;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import appdetox.client.android.app.ui.fragments.selflocks.ProfileListFragment;
import appdetox.client.android.app.ui.fragments.selflocks.profile.ProfileEditFragment;
import appdetox.client.android.app.ui.fragments.selflocks.scheduledbreak.BreakEditFragment;
import appdetox.client.android.app.ui.fragments.selflocks.scheduledbreak.ScheduledBreaksListFragment;
import appdetox.client.android.app.core.service.ApiService;
import appdetox.client.android.app.core.service.model.breaks.ScheduledBreakItem;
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
public class ScheduledBreaksActivity extends BaseProfileFragmentActivity implements ScheduledBreaksListFragment.ScheduledBreaksListener,
        ChangeProfileLayout.ProfileChangeListener, BreakEditFragment.BreakEditListener, ProfileListFragment.ProfileListListener {
    /**
     * In-memory copy of the stored profiles; addProfile, onProfileSaved and deleteProfile change
     * it together with the data manager.
     */
    public List<ProfileV2> profiles;
    public boolean showTutorial = true;
    /**
     * Set by onProfileChosen and onProfileSaved, and cleared whenever the break editor is closed
     * or finished.
     */
    public ProfileV2 selectedProfile = null;

    public ScheduledBreaksActivity() {
        super(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_empty_layout);

        ((ApiService) getApp()).attachView(this);

        profiles = getDataManager().getProfiles();

        // The tutorial is shown only when neither the scheduled-breaks nor the take-a-break
        // tutorial has been passed and there are no profiles; one saved profile or either flag
        // skips it.
        showTutorial = !((ApiService) getApp()).scheduledBreaksTutorialPassed
                && !((ApiService) getApp()).takeABreakTutorialPassed && profiles.size() == 0;

        configureActionBar();

        FragmentManager fm = getSupportFragmentManager();

        // After recreation the manager already holds fragments, so the last one is shown again
        // under its class-name tag instead of building a new screen.
        @SuppressWarnings({"ConstantConditions"})
        Fragment lastFragment = fm.getFragments().size() > 0 ? CollectionUtils.lastElement(fm.getFragments()) : null;
        if (lastFragment != null) {
            fm.beginTransaction()
                    .replace(android.R.id.content, lastFragment, lastFragment.getClass().getName())
                    .commitAllowingStateLoss();
        } else if (showTutorial) {
            String tag = ProfileListFragment.class.getName();

            fm.beginTransaction().replace(android.R.id.content, new ProfileListFragment(), tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        } else {
            String tag = ScheduledBreaksListFragment.class.getName();
            fm.beginTransaction()
                    .replace(android.R.id.content, new ScheduledBreaksListFragment(), tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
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
    public void showBreakEditor(ScheduledBreakItem config) {
        String fragmentTag = BreakEditFragment.class.getName();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        // -1 marks a new break that has no existing lock id.
        args.putLong("lockId", config != null ? config.config.id : -1L);
        Fragment fragment = new BreakEditFragment();
        fragment.setArguments(args);
        transaction.replace(android.R.id.content, fragment, fragmentTag)
                .addToBackStack(fragmentTag).commitAllowingStateLoss();
    }

    @Override
    public void onBreakCancelled() {
        selectedProfile = null;
        onBackPressed();
    }

    @Override
    public void onBreakDone(ScheduledBreakItem config) {
        selectedProfile = null;
        onBackPressed();
    }

    @Override
    public void onAddProfileRequested() {
        configureActionBar();
        // In creation mode, the editor is given the first existing profile, or null when there is
        // none.
        showProfileFragment(
                profiles != null && profiles.size() > 0 ? profiles.get(0) : null,
                ProfileEditFragment.LaunchMode.PROFILE_CREATION);
    }

    @Override
    public void deleteProfile(List<Lock> activeLocks, ProfileV2 profile) {

        // Every scheduled-break lock that uses the profile is deleted before the profile is
        // dropped from the list and passed to updateProfile.
        if (activeLocks.size() > 0) {
            for (Lock lock : activeLocks) {
                getDataManager().deleteLock(lock);
            }
        }
        removeProfileById(profile.id);
        getDataManager().updateProfile(profile);

        // With no profiles left the screen closes. If locks were removed, the back stack is
        // cleared and a fresh break list is shown. Otherwise a single entry is popped, and the
        // screen finishes when there is nothing to pop.
        if (profiles == null || profiles.size() == 0) {
            finish();
        } else {
            if (activeLocks.size() > 0) {

                FragmentManager fragmentManager = getSupportFragmentManager();
                clearBackStack(fragmentManager);

                fragmentManager.beginTransaction()
                        .replace(android.R.id.content, new ScheduledBreaksListFragment())
                        .commitAllowingStateLoss();
            } else {
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    supportFinishAfterTransition();
                }
            }
        }
    }

    @Override
    public void onProfileEditRequested(ProfileV2 profile, ProfileEditFragment.LaunchMode mode) {
        showProfileFragment(profile, mode);
    }

    @Override
    public void onProfileRemoveRequested(ProfileV2 profile, boolean untangleLocks) {
        // With untangleLocks set, the user confirms through confirmProfileDeletion first;
        // otherwise deletion goes ahead straight away with the locks found here.
        List<Lock> activeLocks = getDataManager().database.lockDao().checkScheduledBreaksWithProfile(profile);

        if (untangleLocks) {
            confirmProfileDeletion(activeLocks, profile);
            return;
        }
        deleteProfile(activeLocks, profile);
    }

    @Override
    public void onProfileSaved(ProfileV2 profileV3) {
        this.selectedProfile = profileV3;

        // Removing by id before adding keeps one entry per id, so saving profile 5 twice leaves a
        // single profile 5 in the list.
        synchronized (ScheduledBreaksActivity.this) {
            if (profiles == null) {
                profiles = new ArrayList<>();
            }
            removeProfileById(profileV3.id);
            profiles.add(profileV3);

            getDataManager().addProfile(profileV3);
        }

        ApiService app = (ApiService) getApp();
        app.scheduledBreaksTutorialPassed = true;
        app.preferences.put(app.scheduledBreaksTutorialPassed, "sb_tutorial_passed");
        showTutorial = false;

        configureActionBar();

        // If a BreakEditFragment is still held by the manager, a single pop is done. Otherwise the
        // list is restored from the back stack, or rebuilt after clearing it when no entry with
        // its tag exists.
        boolean hasBreakEdit = false;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BreakEditFragment) {
                hasBreakEdit = true;
                break;
            }
        }

        if (hasBreakEdit) {
            if (!getSupportFragmentManager().popBackStackImmediate()) {
                supportFinishAfterTransition();
            }
        } else {
            FragmentManager fm = getSupportFragmentManager();
            String tag = ScheduledBreaksListFragment.class.getName();

            // popBackStackImmediate(tag, 0) pops down to the entry named tag and leaves it on top;
            // it returns false when no such entry exists.
            if (!fm.popBackStackImmediate(tag, 0)) {
                clearBackStack(fm);
                fm.beginTransaction().replace(android.R.id.content, new ScheduledBreaksListFragment(), tag)
                        .addToBackStack(tag)
                        .commit();
            }
        }
    }

    /**
     * Nothing happens here; a selection arrives through onProfileChosen instead.
     */
    @Override
    public void onProfileSelected(ProfileV2 profile) {

    }

    @Override
    public void onProfileChosen(ProfileV2 selectedProfile) {
        this.selectedProfile = selectedProfile;
        onBackPressed();
    }

    @Override
    public void addProfile(ProfileV2 profileV3) {
        if (profiles == null) {
            profiles = new ArrayList<>();
        }
        profiles.add(profileV3);

        getDataManager().addProfile(profileV3);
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

}
