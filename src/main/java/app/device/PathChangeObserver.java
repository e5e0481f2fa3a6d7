package app.device;

import android.os.FileObserver;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

/**
 * Observer for path change events.
 */
public final class PathChangeObserver extends FileObserver {

    /**
     * A callback to run if an event is received.
     */
    @NonNull
    public final Function0 callback;

    /**
     * Creates a new instance of the class.
     *
     * @param path The path to check.
     * @param callback See {@link #callback}.
     */
    @SuppressWarnings("deprecation")
    public PathChangeObserver(String path, @NonNull FileListAction callback) {
        // Same event mask as FileChangeObserver, but the path is given as a string.
        super(path, MODIFY | MOVED_FROM | MOVED_TO | CREATE | DELETE | DELETE_SELF | MOVE_SELF);
        this.callback = callback;
    }

    @Override
    public final void onEvent(int event, String path) {
        // Every event reruns the callback regardless of which file changed.
        this.callback.invoke();
    }
}
