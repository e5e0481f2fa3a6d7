package core.base.common.fam.system.packages;

import com.fenvarex.appdetox.common.fam.android.PackageChangedReceiver;

/**
 * Tells the receiver's listener, off the main thread, that an app was installed.
 */
public final class PackageAddedTask implements Runnable {
    private final PackageChangedReceiver receiver;
    private final String packageName;
    private final String appName;

    public PackageAddedTask(PackageChangedReceiver receiver, String packageName, String appName) {
        this.receiver = receiver;
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public void run() {
        receiver.listener.onPackageAdded(packageName, appName);
    }
}
