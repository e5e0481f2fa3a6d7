/*
 * Hosts ExcludedAppsFragment, which lists the apps excluded from usage tracking. The fragment
 * reads the excluded package set and the tracking flag from ApiService and resolves each package
 * through PackageManager into AppInfo entries sorted by label. refreshAppList is the central step.
 * It runs when the view is created and after a successful return for request 11 or 12. It drops
 * packages that can no longer be resolved, saves the pruned set, and shows the list and the add
 * footer only while custom tracking is enabled. openAppSelection launches AppSelectionActivity
 * with request 11.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.apptracking;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

import androidx.annotation.Nullable;

import qtime.app.lib.main.ui.base.BaseListFragment;
import qtime.app.lib.main.ui.adapter.AppInfoAdapter;
import qtime.app.lib.main.ui.settings.tracking.AddExcludedAppClickListener;
import qtime.app.lib.main.ui.settings.tracking.ExcludedItemLongClickListener;
import qtime.app.lib.main.ui.settings.tracking.FooterAddClickListener;
import qtime.app.lib.main.ui.settings.tracking.TrackingSwitchListener;
import qtime.app.lib.main.core.service.ApiService;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;
import com.fenvarex.appdetox.qualitytimeforself.ui.common.AppSelectionActivity;
import com.fenvarex.appdetox.qualitytimeforself.ui.settings.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CustomizeTrackingActivity extends BaseCompatActivity
{
    public CustomizeTrackingActivity()
    {
        super(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        configureActionBar();

        // replace keeps a single fragment in the content container, even though onCreate adds a
        // new one on every creation.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, new ExcludedAppsFragment())
                .commit();

        setTitle(R.string.key_customize_tracking_title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The Up button behaves exactly like back.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class ExcludedAppsFragment extends BaseListFragment
    {
        public static final int initialValue;
        public AppInfoAdapter adapter;
        /**
         * Holds a reference to ApiService's own set, so removals in refreshAppList change the
         * service's set directly.
         */
        public Set<String> excludedPackages;
        public PackageManager packageManager;
        public View footerView;

        static
        {
            initialValue = 0;
        }

        @Override
        public View onCreateView(LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState)
        {
            View fragmentView = inflater.inflate(
                    R.layout.fragment_customize_tracking_settings, container, false);

            packageManager = getActivity().getPackageManager();
            excludedPackages = ((ApiService) getAppState()).excludedFromTracking;

            //facebook analytics custom events
            BaseFbAnalytics.Companion.commonData(getContext(), FbAnalyticsKey.TRACKING_PAGE);
            // Switch reflecting the stored tracking setting
            Switch trackingSwitch = fragmentView.findViewById(R.id.dev_usage_limit_switch);
            // The switch is checked before its listener is attached, so setting the stored value
            // does not fire TrackingSwitchListener.
            trackingSwitch.setChecked(((ApiService) getAppState()).customTrackingEnabled);
            trackingSwitch.setOnCheckedChangeListener(new TrackingSwitchListener(this));

            adapter = new AppInfoAdapter(getActivity(), getListDelegate());
            ListView listView = fragmentView.findViewById(R.id.permitted_apps_list);

            footerView = View.inflate(getActivity(), R.layout.excluded_apps_list_footer, null);
            footerView.findViewById(R.id.add_excluded_app)
                      .setOnClickListener(new FooterAddClickListener(this));
            // The footer is added before setAdapter, which older ListView versions require for
            // footers.
            listView.addFooterView(footerView);

            listView.setAdapter(adapter);
            listView.setOnItemLongClickListener(new ExcludedItemLongClickListener(this));

            // The adapter and footerView must be assigned before this call; refreshAppList
            // dereferences footerView without a null check.
            refreshAppList();

            View addAppButton = fragmentView.findViewById(R.id.add_excluded_app);
            addAppButton.setOnClickListener(new AddExcludedAppClickListener(this));

            return fragmentView;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data)
        {
            // 11 is the request code that openAppSelection uses; 12 is handled the same way. Both
            // refresh only on RESULT_OK, and any other code goes to the superclass.
            switch (requestCode)
            {
                case 11:
                case 12:
                    if (resultCode == Activity.RESULT_OK)
                        refreshAppList();

                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }

        public final void refreshAppList()
        {
            // The flag is read once, so the list contents and the footer visibility always agree
            // within one refresh.
            final boolean IS_TRACKING = ((ApiService) getAppState()).customTrackingEnabled;

            boolean excludedAppsRemoved = false;
            List<AppInfo> stored_excludedPackages = new ArrayList<>();
            /**iterate over all selected apps on excluded by tracking set*/
            for (Iterator<String> iterator = excludedPackages.iterator(); iterator.hasNext(); )
            {
                String excludePkgName = iterator.next();
                if (excludePkgName == null)
                    break;

                try
                {
                    // getApplicationInfo throws NameNotFoundException for a package that is no
                    // longer installed, and the catch below handles it.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                            (excludePkgName, PackageManager.GET_META_DATA);

                    AppInfo appInfo = new AppInfo(applicationInfo);
                    CharSequence label = packageManager.getApplicationLabel(applicationInfo);
                    appInfo.displayName = String.valueOf(label);
                    stored_excludedPackages.add(appInfo);
                }
                catch (Throwable thr)
                {
                    // the package can no longer be read, so drop it from the excluded set
                    iterator.remove();
                    // The flag lets the set be saved once after the loop instead of once per
                    // removal.
                    excludedAppsRemoved = true;
                }
            }

            // Labels are compared in lowercase. For example, "apple" sorts before "Zoom", whereas
            // a plain compareTo would put "Zoom" first because 'Z' (90) is less than 'a' (97).
            Collections.sort(stored_excludedPackages, new Comparator<AppInfo>()
            {
                @Override
                public int compare(AppInfo appInfo, AppInfo appInfo2)
                {
                    return appInfo.displayName.toLowerCase()
                            .compareTo(appInfo2.displayName.toLowerCase());
                }
            });

            // The set is saved only when at least one package was pruned.
            if (excludedAppsRemoved)
                ((ApiService) getAppState()).saveExcludedFromTracking(excludedPackages);

            if (adapter != null)
            {
                // show the excluded apps only while the setting is on
                List<AppInfo> viewData = IS_TRACKING ? stored_excludedPackages : new ArrayList<AppInfo>();

                // The adapter's own list is cleared and refilled in place. With tracking off it
                // becomes empty, while the stored excluded set is kept.
                adapter.items.clear();
                adapter.items.addAll(viewData);

                adapter.notifyDataSetChanged();
            }
            //if tracking is enabled allow to select apps
            footerView.setVisibility(IS_TRACKING ? View.VISIBLE : View.GONE);
        }

        public final void openAppSelection()
        {
            Intent launchSelectionIntent = new Intent(getActivity(), AppSelectionActivity.class);
            launchSelectionIntent.putExtra("selection_type",
                    "EXCLUDED_FROM_TRACKING");

            // The result comes back to onActivityResult under code 11 and triggers a refresh when
            // it is RESULT_OK.
            startActivityForResult(launchSelectionIntent,
                    11);
        }
    }
}
