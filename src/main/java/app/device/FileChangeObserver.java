package app.device;

import android.os.FileObserver;

import androidx.annotation.NonNull;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * An observer that runs a callback when files change.
 */
public final class FileChangeObserver extends FileObserver {

    /**
     * The action to run if an event is received to check for file changes.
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
    public FileChangeObserver(File path, @NonNull FileListAction callback) {
        // Reports writes, creates, deletes and moves inside the watched path, plus deletion or
        // move of the path itself.
        super(path, MODIFY | MOVED_FROM | MOVED_TO | CREATE | DELETE | DELETE_SELF | MOVE_SELF);
        this.callback = callback;
    }

    @Override
    public final void onEvent(int event, String path) {
        // The event type and path are ignored; any event triggers the callback.
        this.callback.invoke();
    }
}
