/*
 * Shows the missed-notifications screen: the activity hosts a fragment whose expandable list is
 * filled from cached data when the view is created and refreshed by a new offline request on every
 * resume. Opening the screen also clears the status-bar notification with id 7, and the home arrow
 * in the action bar acts as back.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import qt.client.app.main.ui.base.BaseFragment;
import qt.client.app.main.ui.notifications.MissedNotification;
import qt.client.app.main.ui.notifications.MissedNotificationClickListener;
import qt.client.app.main.ui.notifications.MissedNotificationsAdapter;
import qt.client.app.main.ui.notifications.NotificationsCallback;
import qt.client.app.main.core.requests.offline.local.GetMissedNotificationsRequest;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

import java.util.List;

public class MissedNotificationsActivity extends BaseCompatActivity
{

    public MissedNotificationsActivity() {
        super(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_missed_notificaitons);

        // Only add the fragment on a first start; after recreation the fragment manager restores
        // the earlier fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            MissedNotificationsFragment f = new MissedNotificationsFragment();
            getSupportFragmentManager().beginTransaction().add(com.google.android.material.R.id.container, f).commit();
        }

        configureActionBar();

        // The cast is guarded, so an unexpected service object yields null and the cancel is
        // skipped instead of throwing.
        Object systemService = QTApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationManager notificationManager = systemService instanceof NotificationManager
                ? (NotificationManager) systemService : null;
        // dismiss the missed notifications notification
        if (notificationManager != null)
            notificationManager.cancel(7);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Returning true marks the home selection as handled, so the superclass does not process
        // it again.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public static class MissedNotificationsFragment extends BaseFragment
    {

        public ExpandableListView notificationList;
        public MissedNotificationsAdapter adapter;
        public TextView noDataTextView;
        public List<MissedNotification> notifications;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View rootView = inflater.inflate(R.layout.fragment_missed_notificaitons, container, false);

            notificationList = rootView.findViewById(R.id.missed_notification_list);
            // Passing null removes the default expand/collapse indicator from each group row.
            notificationList.setGroupIndicator(null);

            // The adapter starts with whatever getCachedData returns, so the list can show content
            // before the request in onResume completes.
            adapter = new MissedNotificationsAdapter(getActivity(), getCachedData(), getIconLoader());

            notificationList.setAdapter(adapter);
            notificationList.setOnChildClickListener(new MissedNotificationClickListener(this));

            noDataTextView = rootView.findViewById(R.id.no_data_text_view);

            BaseFbAnalytics.Companion.commonData(getContext(), FbAnalyticsKey.NOTI_PAGE);
            return rootView;
        }

        @Override
        public void onResume()
        {
            super.onResume();

            // Runs on every resume, not only the first, so returning to this screen queries the
            // missed notifications again; the callback receives this fragment and its current
            // requestFlags.
            NotificationsCallback cb = new NotificationsCallback(this, requestFlags);

            getRequestManager().execute(new GetMissedNotificationsRequest(), cb);
        }
    }
}
