package core.base.common.fam.system.packages;

import com.fenvarex.appdetox.common.fam.android.PackageChangedReceiver;

/**
 * Tells the receiver's listener, off the main thread, that an app was removed.
 */
public final class PackageRemovedTask implements Runnable {
    private final PackageChangedReceiver receiver;
    private final String packageName;
    private final String appName;

    public PackageRemovedTask(PackageChangedReceiver receiver, String packageName, String appName) {
        this.receiver = receiver;
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public void run() {
        receiver.listener.onPackageRemoved(packageName, appName);
    }
}
