/*
 * Callback pair for an HttpRequest loader: onFailure gets the loader and the exception that
 * stopped it, onSuccess just the finished loader.
 */
package app.core;

public interface LoadCallback {
    void onFailure(HttpRequest asyncLoader, Exception exc);

    void onSuccess(HttpRequest asyncLoader);
}
