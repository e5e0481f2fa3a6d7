/*
 * Lists installed apps in a checkable list so the user can pick apps for a given selection type,
 * with a search box in the action bar that filters the list. The selection type and profile id
 * come from the intent or from saved state. For the locking and tracking-exclusion types, a set of
 * already permitted apps is loaded as well. Each resume shows progress and queues an
 * InstalledAppsRequest on the offline requests manager with an AppInfoCallback. Search mode is a
 * single atomic flag toggled by the enter and exit methods, and back leaves search before it
 * leaves the screen.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import qt.detox.client.app.ui.selection.AddButtonClickListener;
import qt.detox.client.app.ui.selection.AppInfoCallback;
import qt.detox.client.app.ui.selection.AppItemClickListener;
import qt.detox.client.app.ui.selection.AppListAdapter;
import qt.detox.client.app.ui.selection.CancelButtonClickListener;
import qt.detox.client.app.ui.selection.ClearSearchClickListener;
import qt.detox.client.app.ui.selection.CloseSearchClickListener;
import qt.detox.client.app.ui.selection.EditorActionListener;
import qt.detox.client.app.ui.selection.SearchButtonClickListener;
import qt.detox.client.app.ui.selection.SearchTextWatcher;
import qt.detox.client.app.core.system.ApiService;
import qt.detox.client.app.core.network.requests.offline.InstalledAppsRequest;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppSelectionActivity extends BaseCompatActivity {
    public static final int DEFAULT_TYPE_ID = 0;
    public enum SelectionType {
        APP_USAGE,
        EXCLUDED_FROM_TRACKING,
        IFTTT,
        APP_SELECTION_TYPE, PERMITTER_FROM_LOCKING
    }

    /**
     * Lets enterSearchMode and exitSearchMode change the views only on a real transition between
     * the two modes.
     */
    public final AtomicBoolean searchMode = new AtomicBoolean(false);
    /**
     * Stays -1 when neither the intent nor the saved state carries editable_profile_id.
     */
    public int editableProfileId = -1;
    public SelectionType selectionType;
    /**
     * Null unless the type is PERMITTER_FROM_LOCKING with a permitted_apps extra, or
     * EXCLUDED_FROM_TRACKING, where it is the ApiService's own excludedApps set rather than a
     * copy.
     */
    public Set<String> permittedApps;
    public AppListAdapter adapter;
    /**
     * Restored from saved state in onCreate, and replaced with the adapter's current checks each
     * time state is saved.
     */
    public ArrayList<String> checkedApps = new ArrayList<>();
    public EditText searchField;
    public RelativeLayout searchLayout;
    public View cancelButton;
    public View addButton;

    public AppSelectionActivity() {
        super(false);
    }

    @Override
    public void onBackPressed() {
        if (searchMode.get()) {
            exitSearchMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Intent intent = getIntent();
        if (intent.hasExtra("editable_profile_id")) {
            editableProfileId = intent.getIntExtra("editable_profile_id", -1);
        }
        // An intent extra takes precedence over saved state, and with neither the type falls back
        // to EXCLUDED_FROM_TRACKING. valueOf throws for a name that matches no constant.
        final String savedType = intent.hasExtra("selection_type") ? intent.getStringExtra("selection_type") : savedInstanceState != null ? savedInstanceState.getString("selection_type") : SelectionType.EXCLUDED_FROM_TRACKING.name();
        selectionType = SelectionType.valueOf(savedType);
        switch (selectionType) {
            case PERMITTER_FROM_LOCKING:
                if (intent.getSerializableExtra("permitted_apps") != null) {
                    permittedApps = (HashSet<String>) intent.getSerializableExtra("permitted_apps");
                }
                break;
            case EXCLUDED_FROM_TRACKING:
                permittedApps = ((ApiService) getAppState()).excludedApps;
                break;
        }

        // The inflated bar holds the cancel, add and search controls, and setCustomActionBarView
        // later installs it as the whole action bar.
        View mActionBarView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.actionbar_cancel_add, null);
        cancelButton = mActionBarView.findViewById(R.id.actionbar_cancel);
        cancelButton.setOnClickListener(new CancelButtonClickListener(this));

        addButton = mActionBarView.findViewById(R.id.actionbar_add);
        addButton.setOnClickListener(new AddButtonClickListener(this));

        searchField = mActionBarView.findViewById(R.id.search_field);
        searchField.setHint(R.string.find_apps);
        searchLayout = mActionBarView.findViewById(R.id.search_layout);

        View searchDivider = mActionBarView.findViewById(R.id.search_divider);
        searchDivider.setVisibility(View.VISIBLE);
        ImageButton searchButton = mActionBarView.findViewById(R.id.search_btn);
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setOnClickListener(new SearchButtonClickListener(this));
        View closeSearch = mActionBarView.findViewById(R.id.close_search_btn);
        closeSearch.setOnClickListener(new CloseSearchClickListener(this));
        View clearSearch = mActionBarView.findViewById(R.id.clear_search_btn);
        clearSearch.setOnClickListener(new ClearSearchClickListener(this));
        searchField.setOnEditorActionListener(EditorActionListener.INSTANCE);
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        setCustomActionBarView(mActionBarView);
        BaseFbAnalytics.Companion.commonData(this, FbAnalyticsKey.TRACKING_EXCLUDE_PAGE);

        ListView list = findViewById(R.id.list);
        list.setOnItemClickListener(new AppItemClickListener(this));
        adapter = new AppListAdapter(this, getIconsManager());
        list.setAdapter(adapter);
        if (savedInstanceState != null) {
            // The searchMode key is written only while search was active, so its presence alone is
            // enough to reopen search and restore the typed text.
            if (savedInstanceState.containsKey("searchMode")) {
                enterSearchMode();
                String searchText = savedInstanceState.getString("searchField", "");
                searchField.setText(searchText);
            }
            if (savedInstanceState.containsKey("checkedApps")) {
                checkedApps = savedInstanceState.getStringArrayList("checkedApps");
            }
        }
    }

    /**
     * Called after onStart and before onResume, so the saved profile id and type are in place when
     * onResume builds its request.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        editableProfileId = savedInstanceState.getInt("editable_profile_id", -1);
        selectionType = SelectionType.valueOf(savedInstanceState.getString("selection_type"));
    }

    /**
     * Runs on every resume, so the app list is rebuilt each time the screen returns. Progress is
     * shown before the request is queued, and the callback receives both this activity and the
     * delegate.
     */
    @Override
    public void onResume() {
        super.onResume();
        String message = getString(R.string.gathering_app_info);
        delegate.showProgress(message);
        AppInfoCallback appInfoCallback = new AppInfoCallback(this, delegate);
        InstalledAppsRequest request = new InstalledAppsRequest(getPackageManager(), permittedApps, selectionType);
        getOfflineRequestsManager().enqueue(request, appInfoCallback);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("editable_profile_id", editableProfileId);
        outState.putString("selection_type", selectionType.name());
        if (searchMode.get()) {
            outState.putString("searchField", searchField.getText().toString());
            outState.putBoolean("searchMode", searchMode.get());
        }
        checkedApps = new ArrayList<>(adapter.getCheckedApps());
        outState.putStringArrayList("checkedApps", checkedApps);
    }

    public final void enterSearchMode() {
        // compareAndSet turns a repeated call into a no-op for the views, but the soft keyboard is
        // still requested on every call.
        if (searchMode.compareAndSet(false, true)) {
            addButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchField.requestFocus();
        }
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void exitSearchMode() {
        // Clearing the text and filtering with an empty string brings back the full list before
        // the search bar is hidden and the add and cancel buttons are shown again.
        if (searchMode.compareAndSet(true, false)) {
            if (searchField != null) {
                searchField.setText("");
            }
            adapter.new AppFilter().filter("");
            if (searchLayout != null) {
                searchLayout.setVisibility(View.GONE);
            }

            if (addButton != null && cancelButton != null) {
                addButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
            }
        }
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }
}
