package app.device;

import K7.v_2;
import K7.w_2;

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
    public final w_2 callback;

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
    public FileListAction(@NonNull w_2 callback, File directory, int mode) {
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
                ((v_2) this.callback).o(files);
            } break;

            default: {
                File file = new File(this.directory.getPath());
                File[] files = file.listFiles();
                ((v_2) this.callback).o(files);
            } break;
        }

        // Unit is returned only to satisfy Function0.
        return Unit.INSTANCE;
    }
}
