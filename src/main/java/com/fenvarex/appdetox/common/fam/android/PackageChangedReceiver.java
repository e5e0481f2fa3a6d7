/*
 * Listens for package install and uninstall broadcasts and hands each relevant change to a
 * background task. createPackageFilter builds the filter this receiver is registered with.
 * onReceive takes the package name from the intent's package URI, looks up its label, and starts a
 * new thread that runs PackageAddedTask or PackageRemovedTask with this receiver, the name and the
 * label. The listener passed in is kept in a public final field.
 */
package com.fenvarex.appdetox.common.fam.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import core.base.common.fam.system.packages.PackageListener;
import core.base.common.fam.system.packages.PackageAddedTask;
import core.base.common.fam.system.packages.PackageRemovedTask;

public class PackageChangedReceiver extends BroadcastReceiver {

    public final PackageListener listener;
    
    public PackageChangedReceiver(PackageListener listener) {
        this.listener = listener;
    }
    
    
    public static IntentFilter createPackageFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        // Needed because these broadcasts carry the package as a data URI; an IntentFilter that
        // declares no data scheme does not match intents that have data, so nothing would be
        // delivered.
        filter.addDataScheme("package");
        return filter;
    }

    /**
     * Returns the scheme-specific part of the data URI, so "package:com.example.app" yields
     * "com.example.app"; returns null when the intent has no data.
     */
    public final String getPackageNameFromIntent(Intent intent) {
        Uri packageData = intent.getData();
        if (packageData != null) {
            return packageData.getSchemeSpecificPart();
        }
        return null;
    }

    /**
     * Returns null when the package manager no longer knows the package, as for one already
     * uninstalled, so the removal tasks can receive a null label.
     */
    public final String getAppLabel(Context context, String packageName) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(packageName, 0)
                    .applicationInfo
                    .loadLabel(context.getPackageManager())
                    .toString();
        } catch (PackageManager.NameNotFoundException exception) {
            return null;
        }
    }

    @Override
    public void onReceive(Context context,  Intent intent) {
        String action = intent.getAction();
            // Actions other than the three handled below match no case and do nothing.
            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                    String packageName = getPackageNameFromIntent(intent);
                    // Ignore this app itself and updates of already installed apps
                    if (packageName == null ||
                            TextUtils.equals(packageName, "com.fenvarex.appdetox.common.fam")
                            || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                        return;
                    }
                    String appName = getAppLabel(context, packageName);
                    // The task runs on its own thread so onReceive, which runs on the main thread,
                    // returns without waiting for it; the label is resolved beforehand on this
                    // thread.
                    new Thread(new PackageAddedTask(this, packageName, appName)).start();
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    packageName = getPackageNameFromIntent(intent);
                    // Skips the removal half of an update; the matching add is skipped too.
                    // When the data is removed as well, FULLY_REMOVED follows and handles it.
                    if (packageName == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                            || intent.getBooleanExtra(Intent.EXTRA_DATA_REMOVED, false)){
                        return;
                    }

                    appName = getAppLabel(context, packageName);
                    new Thread(new PackageRemovedTask(this, packageName,  appName)).start();
                    break;
                // An uninstall can deliver both REMOVED and FULLY_REMOVED; REMOVED defers to this
                // case when the data is removed, so PackageRemovedTask runs once per package.
                case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                    packageName = getPackageNameFromIntent(intent);
                    // No replacing or data-removed check here, because this action is sent only
                    // once the package is gone for good.
                    if (packageName == null){
                        return;
                    }

                    appName = getAppLabel(context, packageName);
                    new Thread(new PackageRemovedTask(this, packageName, appName)).start();
                    break;
            }
    }

}
