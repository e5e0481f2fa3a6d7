package unnamed;

/**
 * What the older app's call blocking and push handling ask of the blocking engine.
 */
public interface AppBlockingApi {
    boolean isBlocked(String phoneNumber);

    void onCallBlocked(String phoneNumber);

    void onSettingsModified();
}
