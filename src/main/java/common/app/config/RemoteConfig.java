package common.app.config;

/**
 * The older app's remote configuration.
 */
public final class RemoteConfig {
    private RemoteConfig() {
    }

    /** Told how a fetch of the remote configuration ended. */
    public interface Listener {
        void onSuccess();

        void onError(Exception e);
    }
}
