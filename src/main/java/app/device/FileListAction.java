package app.device;

import kotlinx.coroutines.channels.SendChannel;

import androidx.annotation.NonNull;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A listener for the file list in a directory.
 */
public final class FileListAction implements Function0 {

    /**
     * The directory to check for the list of files.
     */
    public final File directory;

    /**
     * The consumer of the list of files.
     */
    public final SendChannel<File[]> callback;

    /**
     * Selects how the directory is listed.
     */
    public final int mode;

    /**
     * Creates a new instance of the class.
     *
     * @param callback See {@link #callback}.
     * @param directory See {@link #directory}.
     * @param mode See {@link #mode}
     */
    public FileListAction(@NonNull SendChannel<File[]> callback, File directory, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.directory = directory;
    }

    @NonNull
    @Override
    public final Object invoke() {
        // Mode 0 lists the directory object itself. Every other mode lists a new File built from
        // its path.
        switch (this.mode) {
            case 0: {
                // listFiles returns null if the path is not a readable directory, and that null
                // goes to the callback unchanged.
                File[] files = this.directory.listFiles();
                this.callback.offer(files);
            } break;

            default: {
                File file = new File(this.directory.getPath());
                File[] files = file.listFiles();
                this.callback.offer(files);
            } break;
        }

        // Unit is returned only to satisfy Function0.
        return Unit.INSTANCE;
    }
}
