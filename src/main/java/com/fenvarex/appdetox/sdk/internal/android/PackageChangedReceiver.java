/*
 * Turns package install and removal broadcasts into calls on a PackageListener, each made on a new
 * thread so the listener does not run inside the receive call. configureFilter registers the three
 * package actions, and handleIntent, reached through the base class's onReceive, takes the package
 * name from the intent data and picks the listener method. Added events skip updates and the named
 * SDK package, and a removal is reported once, from whichever removal action matches.
 */
package com.fenvarex.appdetox.sdk.internal.android;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import unnamed.PackageListener;
import unnamed.ThrowingRunnable;

public class PackageChangedReceiver extends PingableBroadcastReceiver {
    final PackageListener packageListener;

    public PackageChangedReceiver(PackageListener packageListener) {
        this.packageListener = packageListener;
    }

    /**
     * Both removal cases go through here, and each call starts its own thread that passes the
     * captured name to onPackageRemoved.
     */
    private void notifyPackageRemoved(final String packageName) {
        new Thread(new ThrowingRunnable() {
            @Override
            protected final void execute() throws Exception {
                packageListener.onPackageRemoved(packageName);
            }
        }).start();
    }

    /**
     * Package broadcasts carry a URI such as package:com.example.app, whose scheme-specific part
     * is the bare package name; a missing URI gives null, which every case checks before
     * notifying.
     */
    private static String getPackageName(Intent intent) {
        final Uri data = intent.getData();
        return data != null ? data.getSchemeSpecificPart() : null;
    }

    @Override
    public final void handleIntent(Intent intent) {
        // Actions other than the three below fall through the switch and nothing is done.
        switch (intent.getAction()) {
            case Intent.ACTION_PACKAGE_ADDED: {
                final String packageName = getPackageName(intent);

                // Ignore this SDK's own package and package updates
                if (packageName != null
                        && !(TextUtils.equals(packageName, "com.fenvarex.appdetox.sdk"))
                        && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    new Thread(new ThrowingRunnable() {
                        @Override
                        protected final void execute() throws Exception {
                            packageListener.onPackageAdded(packageName);
                        }
                    }).start();
                }
                break;
            }
            case Intent.ACTION_PACKAGE_REMOVED: {
                final String packageName = getPackageName(intent);
                // An update sends REMOVED with EXTRA_REPLACING true and is skipped, and an
                // uninstall that also deletes data sends EXTRA_DATA_REMOVED true, so it is left to
                // the FULLY_REMOVED case.
                if (packageName != null
                        && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                        && !intent.getBooleanExtra(Intent.EXTRA_DATA_REMOVED, false)) {
                    notifyPackageRemoved(packageName);
                }
                break;
            }
            case Intent.ACTION_PACKAGE_FULLY_REMOVED: {
                final String packageName = getPackageName(intent);
                // Not filtered on EXTRA_REPLACING; when data is removed too, ACTION_PACKAGE_REMOVED
                // leaves the onPackageRemoved call to this case, so it is made once.
                if (packageName != null) {
                    notifyPackageRemoved(packageName);
                }
                break;
            }
        }
    }

    @Override
    public final void configureFilter(IntentFilter filter) {
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        // The broadcasts carry a package: URI, so without this scheme the filter would not match
        // them.
        filter.addDataScheme("package");
    }
}
