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

    /**
     * A page of the app's web site (https://www.app-site.example/...): on the server that qualitytime.server.url
     * points a run at, when it is set (it serves the site's pages too), else the address itself. A bare file name
     * (the register consent page hands the HTML sheet "app1.html") is a page of that site.
     */
    public static String resolvePageUrl(String url) {
        if (!url.contains("://")) url = "https://www.app-site.example/" + url;
        String server = System.getProperty("qualitytime.server.url");
        if (server == null || !url.startsWith("https://www.app-site.example/")) return url;
        return (server.endsWith("/") ? server : server + "/") + url.substring("https://www.app-site.example/".length());
    }

    /** Debug mode: on when the system property qualitytime.debug is true. */
    public static boolean isEnabled() {
        return Boolean.getBoolean("qualitytime.debug");
    }
}
