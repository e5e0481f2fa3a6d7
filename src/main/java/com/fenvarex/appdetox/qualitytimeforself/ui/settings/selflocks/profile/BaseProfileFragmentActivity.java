/*
 * Base for profile screens that hands contact sets between fragments, routes Back and permission
 * results through the hosted fragments, and shows the edit fragment and the delete confirmation.
 * Contact sets are parked with the set methods and collected once with the take methods.
 * onBackPressed consults every BackPressHandler fragment, then pops the back stack or finishes.
 * Subclasses supply deleteProfile and call showProfileFragment, clearBackStack and
 * confirmProfileDeletion.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocks.profile;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import qt.app.android.main.ui.settings.PermissionAwareFragment;
import qt.app.android.main.ui.settings.profile.BackPressHandler;
import qt.app.android.main.ui.settings.profile.ProfileListFragment;
import qt.app.android.main.ui.settings.profile.edit.CancelDialogClickListener;
import qt.app.android.main.ui.settings.profile.edit.DeleteProfileClickListener;
import qt.app.android.main.ui.settings.profile.edit.ProfileEditFragment;
import qt.app.android.main.core.util.CollectionUtils;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;
import com.fenvarex.shared.objectmodel.Lock;
import com.fenvarex.shared.objectmodel.ProfileV2;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/* Activity that provides common functionality for activities managing profiles. */

public abstract class BaseProfileFragmentActivity extends BaseCompatActivity implements ProfileEditFragment.ProfileEditListener, ActivityCompat.OnRequestPermissionsResultCallback
{
	public static final int NONE = 0;

	public BaseProfileFragmentActivity(boolean isMainActivity) {
		super(isMainActivity);
	}

	/**
	 * Contact set parked by setPendingContacts until a take call collects it; null means none is
	 * waiting.
	 */
	public final AtomicReference<HashSet<String>> pendingContacts
			= new AtomicReference<>(null);
	public final AtomicReference<HashSet<String>> pendingLockContacts
			= new AtomicReference<>(null);

	@Override
	public HashSet<String> takePendingContacts() {
		// getAndSet(null) hands the set over and clears it, so each parked set is returned once
		// and a second take returns null.
		synchronized (pendingContacts) {
			return pendingContacts.getAndSet(null);
		}
	}

	@Override
	public HashSet<String> takePendingLockContacts() {
		synchronized (pendingLockContacts) {
			return pendingLockContacts.getAndSet(null);
		}
	}

	@Override
	public void setPendingContacts(int q_id, HashSet<String> contacts) {
		// A later set replaces any set not yet taken.
		synchronized (pendingContacts) {
			pendingContacts.set(contacts);
		}
	}

	@Override
	public void setPendingLockContacts(int q_id, HashSet<String> contacts) {
		synchronized (pendingLockContacts) {
			pendingLockContacts.set(contacts);
		}
	}

	public abstract void deleteProfile(List<Lock> locks, ProfileV2 profile);

	@SuppressLint("RestrictedApi")
	@Override
	public void onBackPressed() {
		// Nothing happens while the activity is already finishing.
		if (!isFinishing()) {
// Check with the fragments:
// the last BackPressHandler fragment decides whether the back action is allowed.
			boolean okToGoBack = true; // by default, okay to go back
			List<Fragment> activeFragments = getSupportFragmentManager().getFragments();
			for (Fragment fragment: activeFragments) {
// If this fragment is a BackPressHandler,
// ask if it's okay to navigate back.
				if (fragment instanceof BackPressHandler) {
					BackPressHandler backPressHandler =
							(BackPressHandler) fragment;
					okToGoBack = backPressHandler.canGoBack();
				}
			}
// If it's okay to go back, do the normal back procedure.
			if (okToGoBack) {
				// With an empty back stack there is nothing to pop, so the activity closes.
				if(getSupportFragmentManager().getBackStackEntryCount() == 0) {
					finish();
				}
				else {
					super.onBackPressed();
					// After popping, the activity also closes if no fragment is left or the one
					// returned is the profile list; with list then edit on the stack, popping edit
					// leaves the list and finishes.
					Fragment lastFragment = CollectionUtils.last(getSupportFragmentManager().getFragments());
					if (lastFragment == null || lastFragment instanceof ProfileListFragment) finish();
				}
			}
		}
	}

   @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(android.R.id.content);
        // Only an added fragment in the content container that implements PermissionAwareFragment
        // gets the result; otherwise it is dropped.
        if (fragment != null && fragment.isAdded() && fragment instanceof PermissionAwareFragment) {
            ((PermissionAwareFragment) fragment).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

	public void clearBackStack(FragmentManager fragmentManager) {
		// Popping inclusively up to the first entry's name empties the whole stack in one
		// immediate step; with no entries nothing happens.
		if(fragmentManager.getBackStackEntryCount() > 0) {
			FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(0);
			fragmentManager.popBackStackImmediate(entry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	/**
	 * Replaces the content with a new ProfileEditFragment; a null profile is left out of the
	 * arguments, while the launch mode is passed by enum name. The class name serves as both
	 * fragment tag and back stack name.
	 */
	public void showProfileFragment(ProfileV2 profile, ProfileEditFragment.LaunchMode launchMode) {
		String fragmentTag = ProfileEditFragment.class.getName();

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		Bundle args = new Bundle();
		if (profile != null) {
			args.putParcelable("profile", profile);
		}
		args.putString("launch_mode", launchMode.name());
		Fragment profileEditFragment = new ProfileEditFragment();
		profileEditFragment.setArguments(args);
		fragmentTransaction.replace(android.R.id.content, profileEditFragment, fragmentTag).addToBackStack(fragmentTag).commit();
	}

	public void confirmProfileDeletion(List<Lock> locks, final ProfileV2 profile) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The message warns about locks when the list is not empty; the dialog cannot be cancelled
		// without a button, and only the confirm button goes to DeleteProfileClickListener.
		builder.setMessage(getString((locks.size() > 0) ? R.string.delete_lock_with_profile_dialog_msg : R.string.delete_profile_dialog_msg))
				.setCancelable(false)
				.setNegativeButton(R.string.lbl_cancel, CancelDialogClickListener.INSTANCE)
				.setPositiveButton(R.string.lbl_confirm, new DeleteProfileClickListener(this, locks, profile));
		AlertDialog alert = builder.create();
		alert.show();
	}
}
