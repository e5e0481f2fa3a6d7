/*
 * Holds the shared behaviour of the profile settings screens. It decides whether the back key pops
 * a fragment or closes the activity, and it shows the delete-confirmation dialog before handing
 * confirmed deletions to the subclass's deleteProfile. It opens the profile editor on top of the
 * back stack and forwards permission results to the fragment in the content container. Two atomic
 * slots let fragments pass package and exclusion sets to one another: one fragment sets a value
 * and the next takes it, which clears the slot.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocks;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseFragmentActivity;
import com.fenvarex.shared.objectmodel.Lock;
import com.fenvarex.shared.objectmodel.ProfileV2;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AlertBuilder;
import unnamed.BackPressHandler;
import unnamed.FragmentUtils;
import unnamed.PermissionResultListener;
import unnamed.ProfileEditorFragment;
import unnamed.ProfileListFragment;

public abstract class BaseProfileFragmentActivity extends BaseFragmentActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback,
        ProfileEditorFragment.Callbacks {

    //created to transfer data between fragments
    protected final AtomicReference<HashSet<String>> pendingPackages = new AtomicReference<>(null);
    /**
     * Both slots start null, and a take returns null when nothing has been set since the last
     * take.
     */
    protected final AtomicReference<HashSet<String>> pendingExclusions = new AtomicReference<>(null);

    protected BaseProfileFragmentActivity(boolean skipResumeCheck) {
        super(skipResumeCheck);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBackPressed() {
        // Presses are ignored while the activity is already finishing, so finish is not requested
        // again.
        if (isFinishing())
            return;

        boolean backAllowed = true;
        // Every BackPressHandler fragment overwrites the flag, so the last one in the manager's
        // list decides. For example, with handlers reporting false then true, back is allowed.
        // Fragments of other types leave the flag unchanged.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            backAllowed = fragment instanceof BackPressHandler
                    ? ((BackPressHandler) fragment).isBackAllowed() : backAllowed;
        }

        if (!backAllowed)
            return;

        // With entries on the back stack, the top one is popped first. If no primary fragment is
        // then found, or it is the profile list, the activity closes as well. With an empty back
        // stack, back always closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            super.onBackPressed();
            final Fragment fragment =
                    FragmentUtils.findPrimary(getSupportFragmentManager().getFragments());

            if (fragment == null || fragment instanceof ProfileListFragment) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * The list must not be null, since its size picks the message. Two locks give the
     * lock-and-profile text, while an empty list gives the plain profile text. The dialog cannot
     * be cancelled, so only its buttons close it, and confirm runs deleteProfile before the toast.
     */
    protected final void confirmDeleteProfile(List<Lock> lockedForProfile, final ProfileV2 profile) {
        AlertBuilder alertBuilder = new AlertBuilder(this);
        alertBuilder.setMessage(getString(lockedForProfile.size() > 0
                ? R.string.delete_lock_with_profile_dialog_msg : R.string.delete_profile_dialog_msg))
                .setCancelable(false)
                .setNegativeButton(R.string.lbl_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.lbl_confirm, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                deleteProfile(lockedForProfile, profile);
                Toast.makeText(BaseProfileFragmentActivity.this
                        , getString(R.string.deleted_lbl)
                        , Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        alertBuilder.create().show();
    }

    protected final void showDefaultActionBar() {
        ActionBar actionBar = getActionBar();
        if (null != actionBar) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(true);
        }
    }

    @Override
    public final void setPendingPackages(final HashSet<String> packages) {
        // Setting replaces any value not yet taken.
        synchronized (pendingPackages) {
            pendingPackages.set(packages);
        }
    }

    @Override
    public final HashSet<String> takePendingPackages() {
        synchronized (pendingPackages) {
            // getAndSet hands the value over once, so a second take right after returns null.
            return pendingPackages.getAndSet(null);
        }
    }

    @Override
    public final void setPendingExclusions(final HashSet<String> exclusions) {
        synchronized (pendingExclusions) {
            pendingExclusions.set(exclusions);
        }
    }

    @Override
    public final HashSet<String> takePendingExclusions() {
        synchronized (pendingExclusions) {
            return pendingExclusions.getAndSet(null);
        }
    }

    /**
     * Replaces whatever is in the content container and records the transaction under the editor's
     * class name, so back pops the editor again.
     */
    protected final void openProfileEditor(final ProfileV2 profile,
                                           final ProfileEditorFragment.Mode mode) {
        String tag = ProfileEditorFragment.class.getName();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, ProfileEditorFragment.newInstance(profile, mode), tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Pops every entry, the first one included, back to the state before anything was pushed. With
     * an empty back stack nothing happens.
     */
    protected static void popBackStackToRoot(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0)
            fragmentManager.popBackStackImmediate(
                    fragmentManager
                            .getBackStackEntryAt(0)
                            .getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE
            );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results go only to the fragment currently in the content container, and only if it is
        // added and implements PermissionResultListener; otherwise they are dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment != null && fragment.isAdded() && fragment instanceof PermissionResultListener)
            ((PermissionResultListener) fragment)
                    .onPermissionsResult(requestCode, permissions, grantResults);
    }

    protected abstract void deleteProfile(List<Lock> locks, ProfileV2 profile);
}
