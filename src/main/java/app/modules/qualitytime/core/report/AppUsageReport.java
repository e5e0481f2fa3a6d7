package app.modules.qualitytime.core.report;

/**
 * Usage of one app over a period: launches and usage time in seconds.
 */
public class AppUsageReport {
    public Type type;
    public String appName;
    public String packageId;
    public int launches;
    public int usageTime;

    public AppUsageReport() {
    }

    public AppUsageReport(Type type, String appName, String packageId, int launches, int usageTime) {
        this.type = type;
        this.appName = appName;
        this.packageId = packageId;
        this.launches = launches;
        this.usageTime = usageTime;
    }

    public enum Type {
        APPLICATION
    }
}
