package core.base.common.fam.system.packages;

/**
 * Told of apps installed on or removed from the device, with their label where it could be read.
 */
public interface PackageListener {
    void onPackageAdded(String packageName, String appName);

    void onPackageRemoved(String packageName, String appName);
}
