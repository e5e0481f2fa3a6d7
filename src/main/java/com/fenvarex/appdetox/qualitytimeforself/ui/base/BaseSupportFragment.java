/*
 * Base fragment that, like the dialog base, fetches QTActivitySupport from its host on attach. It
 * offers shortcuts to the core's API, data manager, offline request manager and icons manager
 * through the application singleton. It forwards blocking-call permission results to the support
 * object and sets up the host's support action bar, either with a title or with a custom view. The
 * progress calls and the permission forwarding use the support field directly, so onAttach must
 * have run first.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.base;

import android.content.Context;
import android.view.View;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;
import com.fenvarex.shared.objectmodel.ProfileV2;

import f.i.b.c.a.h0.e.a.s.b;
import f.i.b.c.a.h_2;
import f.i.b.c.a.v;
import f.i.b.c.b.s.e2;

import java.util.List;

public class BaseSupportFragment extends Fragment implements e2 {
    private List<ProfileV2> profilesWithBlockingCalls;
    public QTActivitySupport support;
    /**
     * Holds the runtime class name, so each subclass gets its own name rather than this base's.
     */
    public final String TAG = getClass().getName();
    /**
     * Resolves support lazily from getActivity() when onAttach has not set it yet; it throws
     * ClassCastException if the host does not implement ActivitySupportProvider.
     */
    public QTActivitySupport getSupport() {
        if (this.support == null) {
            this.support = initSupport(getActivity());
        }
        return this.support;
    }

    private final QTActivitySupport initSupport(Context context) {
        try {
            QTActivitySupport activitySupport = ((ActivitySupportProvider) context).getActivitySupport();
            this.support = activitySupport;
            return activitySupport;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement ActivitySupportProvider");
        }
    }

    public v api() {
        return app().getCore().getApi();
    }

    public QTApplication app() {
        // Unlike the dialog base, this does not depend on getActivity().
        return (QTApplication) QTApplication.Companion.a();
    }

    public b coroutineOfflineRequestsManager() {
        return app().getCore().getCoroutineOfflineRequestsManager();
    }

    public h_2 dataManager() {
        return app().getCore().getDataManager();
    }

    public void hideProgressDialog() {
        this.support.hideProgressDialog();
    }

    public f.i.b.c.a.a0.a iconsManager() {
        return app().getCore().getIconsManager();
    }

    public boolean isFragmentAdded() {
        // True only when an activity is present, it is not finishing, and the fragment is added.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initSupport(context);
    }

    @Override // f.i.b.c.b.s.e2
    public void onRequestPermissionsResults(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 45 is handled; results for any other code are ignored here.
        if (requestCode == 45) {
            this.support.onRequestPermissionsForBlockingCallsResults(permissions, grantResults);
        }
    }

    public void setupActionBar(@Nullable String title) {
        if ((getActivity() instanceof AppCompatActivity) && getActivity() != null) {
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowCustomEnabled(false);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(true);
                supportActionBar.setDisplayUseLogoEnabled(true);
                // A null title leaves the action bar's current title unchanged.
                if (title != null) {
                    supportActionBar.setTitle(title);
                }
            }
        }
    }

    public void setupCustomActionBar(View view) {
        // Unlike setupActionBar, this casts without a check, so the host must be an
        // AppCompatActivity.
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowCustomEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setDisplayUseLogoEnabled(true);
            // 16 is ActionBar.DISPLAY_SHOW_CUSTOM. setDisplayOptions replaces the whole flag set,
            // so after this call only the custom view option is on and the four setters above no
            // longer apply.
            supportActionBar.setDisplayOptions(16);
            // -1 is MATCH_PARENT in both dimensions, so the custom view fills the bar.
            supportActionBar.setCustomView(view, new ActionBar.LayoutParams(-1, -1));
            // Zeroing the toolbar insets removes the start gap, so the custom view spans the full
            // width.
            if (view.getParent() instanceof Toolbar) {
                ((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);
            }
        }
    }

    public void showProgressDialog(String label) {
        this.support.showProgressDialog(label);
    }
}
