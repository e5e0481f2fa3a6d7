package app.base.util;

/**
 * Debug switches of the older app.
 */
public final class DebugFlags {
    private DebugFlags() {
    }

    /**
     * The server's base URL: the system property qualitytime.server.url when it is set (it points
     * a run at a server on this machine), else the given default.
     */
    public static String resolveBaseUrl(String defaultUrl) {
        return System.getProperty("qualitytime.server.url", defaultUrl);
    }

    /** Debug mode: on when the system property qualitytime.debug is true. */
    public static boolean isEnabled() {
        return Boolean.getBoolean("qualitytime.debug");
    }
}
