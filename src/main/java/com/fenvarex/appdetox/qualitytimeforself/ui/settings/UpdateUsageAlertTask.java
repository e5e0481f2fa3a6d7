/*
 * Saves one usage alert in the background: it adds or updates the alert through the activity's
 * DAO, then marks the alert's package as blocked in the API's blocking service, in that order.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings;

import qt.client.app.main.core.api.ApiService;
import qt.client.tasks.SafeRunnable;

import com.fenvarex.shared.objectmodel.QTUsageAlert;

public class UpdateUsageAlertTask extends SafeRunnable {

    final UsageAlertSettingsActivity activity;
    final QTUsageAlert alert;

    public UpdateUsageAlertTask(UsageAlertSettingsActivity activity, QTUsageAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void doRun() {
        UsageAlertSettingsActivity activity = this.activity;
        activity.getDataManager().database.usageAlertDao().addOrUpdateUsageAlert(alert);

        ApiService api = (ApiService) activity.api();

        api.blockingService.setBlocked(alert.packageName, true);
    }
}
