package app.main.core.data.reports.model;

/**
 * How the older app's usage reports are saved; the server names it in its answers.
 */
public enum SaveMethod {
    API
}
