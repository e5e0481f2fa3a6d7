/*
 * Edits one per-app usage alert. The activity reads the intent extras (alert id, package, alert
 * type and a force flag), puts a custom cancel/save bar in the action bar and passes the id and
 * package to a fragment. The fragment loads the stored alert by id or builds a new one, shows the
 * chosen app's label and icon, and lets the limit be changed through a dialog whose result updates
 * the in-memory alert. An app chooser dialog, backed by AppListAdapter, is built each time the
 * view is created and opened from the app name button.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import qt.client.app.main.ui.base.BaseFragment;
import qt.client.app.main.ui.settings.AppChoiceListener;
import qt.client.app.main.ui.settings.CancelClickListener;
import qt.client.app.main.ui.settings.SaveClickListener;
import qt.client.app.main.ui.settings.ShowAppChooserListener;
import qt.client.app.main.ui.settings.UsageLimitClickListener;
import qt.client.app.main.ui.settings.UsageLimitDialog;
import qt.client.app.main.core.util.CollectionUtils;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;
import com.fenvarex.shared.objectmodel.QTUsageAlert;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EditAppUsageAlertActivity extends BaseCompatActivity
{

    public static final int DEFAULT_VALUE = 0;
    /**
     * A single-thread executor runs submitted tasks one at a time, in submission order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public EditAppUsageAlertFragment fragment;
    public boolean forceSetAppUsage;
    public boolean isDailyAlert = false;

    public EditAppUsageAlertActivity() {
        super(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The inflated bar has no parent, so the null root is expected; the cancel and save
        // buttons get listeners that receive this activity.
        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
        View acView = inflater.inflate(R.layout.actionbar_cancel_save, null);

        acView.findViewById(R.id.actionbar_cancel).setOnClickListener(new CancelClickListener(this));
        acView.findViewById(R.id.actionbar_save).setOnClickListener(new SaveClickListener(this));

        setCustomActionBarView(acView);

        // Only the exact extra value "daily_alert" sets isDailyAlert; any other value or a missing
        // extra leaves it false.
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            if (type.equals("daily_alert")) {
                isDailyAlert = true;
            } else {
                isDailyAlert = false;
            }
        } else {
            isDailyAlert = false;
        }
        // A missing id becomes -1, which the fragment treats as no stored alert and answers by
        // creating a new one.
        long usageDailyFreeAlertId = getIntent().getLongExtra("usageAlertId", -1);
        String pkg = getIntent().getStringExtra("pkg");
        forceSetAppUsage = getIntent().getBooleanExtra("forceSetAppUsage", false);

        // After recreation the fragment instance saved in onSaveInstanceState is fetched back by
        // its key, so its state is not rebuilt from the intent.
        if (savedInstanceState != null) {
            fragment = (EditAppUsageAlertFragment) getSupportFragmentManager()
                    .getFragment(savedInstanceState, "fragmentInstanceState");
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("usageAlertId", usageDailyFreeAlertId);
            bundle.putString("pkg", pkg);
            EditAppUsageAlertFragment newFragment = new EditAppUsageAlertFragment();
            newFragment.setArguments(bundle);
            fragment = newFragment;
        }

        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The fragment is stored under the key that onCreate reads back; it must be in the
        // fragment manager at this point, or putFragment throws.
        getSupportFragmentManager().putFragment(outState, "fragmentInstanceState", fragment);
        super.onSaveInstanceState(outState);
    }

    public static class EditAppUsageAlertFragment extends BaseFragment
            implements UsageLimitDialog.UsageLimitListener
    {
        public static final int DEFAULT_VALUE = 0;
        public String packageName;
        public ApplicationInfo appInfo;
        public PackageManager packageManager;
        public TextView appNameView;
        public TextView usageLimitView;
        public QTUsageAlert usageAlert;
        public int usageValue;
        public AlertDialog appChooserDialog;
        public AppListAdapter appListAdapter;

        /**
         * The millis argument is not used; only the in-memory alert value and the button label
         * change, and nothing is written to storage here.
         */
        @Override
        public void onUsageLimitSelected(int value, long millis) {
            usageAlert.value = value;
            usageLimitView.setText(
                    getString(R.string.app_usage_alert_button,
                            CollectionUtils.formatUsageLimit(getActivity(), usageAlert.value)));
        }

        @Override
        @Nullable
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            final View rootView = inflater.inflate(R.layout.fragment_edit_app_usage_alert, container, false);
            packageManager = getActivity().getPackageManager();

            // On first creation the activity's arguments are read; after recreation the fragment's
            // own saved state is used, which carries the last value, package and id.
            final Bundle data = (savedInstanceState == null ? getArguments() : savedInstanceState);

            // Arguments from the activity always hold an id, -1 when the intent had none, and any
            // id of 0 or more triggers a database lookup. Example: with no id extra the value is
            // -1, so the else branch builds a new alert with value 60 for the passed package.
            long usageAlertId = data.getLong("usageAlertId");

            String pkg = data.getString("pkg", null);
            BaseFbAnalytics.Companion.commonData(getContext(), FbAnalyticsKey.APP_SET_ALERT_PAGE);
            appInfo = null;
            if (usageAlertId > -1) {
                EditAppUsageAlertActivity activity = ((EditAppUsageAlertActivity) getActivity());
                usageAlert = activity.getDataManager().database.usageAlertDao().getUsageAlertById(usageAlertId);


                if (usageAlert != null)
                    appInfo = loadAppInfo(usageAlert.packageName);
                else {
                    // no stored alert with this id: create a new one for the given package
                    usageAlert = createUsageAlert(data);
                    appInfo = loadAppInfo(pkg);
                }
            } else {
                usageAlert = createUsageAlert(data);
                appInfo = loadAppInfo(pkg);
            }

            usageValue = usageAlert.value;
            packageName = usageAlert.packageName;
            appNameView = rootView.findViewById(R.id.btn_app_name);
            showAppName();
            // The chooser is single-choice with position 0 preselected; AppChoiceListener gets
            // this fragment, and ShowAppChooserListener gets the dialog to open on tap.
            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
            b.setTitle(getActivity().getString(R.string.choose_app_title));
            appListAdapter = new AppListAdapter();
            b.setSingleChoiceItems(appListAdapter, 0, new AppChoiceListener(this));
            AlertDialog appChooserDialog = b.create();
            appNameView.setOnClickListener(new ShowAppChooserListener(this, appChooserDialog));

            // Uses the same label format as onUsageLimitSelected, so the button reads the same
            // before and after a change.
            usageLimitView= rootView.findViewById(R.id.btn_usage_limit);
            usageLimitView.setText(
                    getString(R.string.app_usage_alert_button,
                            CollectionUtils.formatUsageLimit(getActivity(),
                                    (usageAlert != null ? usageAlert.value : 60))));
            usageLimitView.setOnClickListener(new UsageLimitClickListener(this));
            return rootView;
        }

        @Override
        public void onSaveInstanceState(Bundle outState)
        {
            // These keys match the ones onCreateView and createUsageAlert read, so a restored
            // fragment rebuilds the alert with the edited value instead of the default 60.
            outState.putInt("usageAlertValue", usageAlert.value);
            outState.putString("pkg", usageAlert.packageName);
            outState.putLong("usageAlertId", usageAlert.id);
            super.onSaveInstanceState(outState);
        }

        /**
         * Returns null instead of throwing when the package is not installed or the lookup fails
         * with a runtime error, so callers end up with no app shown.
         */
        @Nullable
        public final ApplicationInfo loadAppInfo(String pkg)
        {
            ApplicationInfo appInfo = null;

            try {
                PackageInfo pkgInfo = packageManager.getPackageInfo(pkg, 0);
                appInfo = pkgInfo.applicationInfo;
            }
            catch (PackageManager.NameNotFoundException | RuntimeException e) {
                // package may not be installed
                appInfo = null;
            }

            return appInfo;
        }

        public final void showAppName()
        {
            // With no app info the button keeps its layout text and shows no icon.
            if (appInfo != null) {
                appNameView.setText(packageManager.getApplicationLabel(appInfo));
                Drawable drawable = getIconLoader().load(appInfo.packageName);
                b.d.b.b.f.m.t.a.b1(getActivity(), drawable, 40);
                // The icon goes on the start edge, which follows the layout direction.
                appNameView.setCompoundDrawablesRelative(drawable, null, null, null);
                appNameView.invalidateDrawable(drawable);
            }
        }

        public final QTUsageAlert createUsageAlert(Bundle data)
        {
            QTUsageAlert alert = new QTUsageAlert();
            alert.type = QTUsageAlert.Type.APP;
            alert.enabled = true;
            // Missing keys fall back to defaults, value 60 and a null package; restored state
            // supplies both.
            alert.value = data.getInt("usageAlertValue", 60);
            alert.packageName = data.getString("pkg", null);
            return alert;
        }

        /**
         * Reads only from apps, so rows appear once entries are added to that list and the adapter
         * is notified.
         */
        public class AppListAdapter extends BaseAdapter
        {
            public final List<AppInfo> apps = new ArrayList<>();

            @Override
            public int getCount()
            {
                return apps.size();
            }

            @Override
            public Object getItem(int pos)
            {
                return apps.get(pos);
            }

            @Override
            public long getItemId(int pos)
            {
                return 0;
            }

            @Override
            public View getView(int pos, View v, ViewGroup parent)
            {
                // A recycled row view is reused as is; a new one is inflated, with the application
                // context, only when the list passes none.
                if (v == null) {
                    Context context = QTApplication.instance;
                    final LayoutInflater inflater = LayoutInflater.from(context);
                    v = inflater.inflate(R.layout.app_info_list_item, parent, false);
                }

                AppInfo info = apps.get(pos);
                TextView nameView = v.findViewById(R.id.app_name);
                nameView.setText(info.displayName);

                // The icon is looked up on each bind, including for recycled rows, so every row
                // shows its own app's icon.
                Drawable drawable = getIconLoader().load(info.packageName);
                b.d.b.b.f.m.t.a.b1(QTApplication.instance, drawable, 40);
                nameView.setCompoundDrawablesRelative(drawable, null, null, null);
                return v;
            }
        }
    }
}
