package app.viewmodel;

import app.coroutine.base.SuspendLambda;
import app.coroutine.state.CoroutineSingletons;
import app.concurrent.CoroutineScope;
import app.coroutines.AppHelpers;
import app.functions.Function2;
import app.util3.Unit;
import java.io.File;

/**
 * Deletes the given file when the coroutine runs, and skips a null file. The boolean from delete()
 * is ignored, so a failed delete raises no error.
 */
public final class FileDeleter extends SuspendLambda implements Function2 {
    public final File file;

    public FileDeleter(File file, k7.e continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        return new FileDeleter(this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is dropped. Only the captured file carries over to the new instance.
        FileDeleter fileDeleter = (FileDeleter) create((CoroutineScope) obj, (k7.e) obj2);
        Unit unit = Unit.INSTANCE;
        fileDeleter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        File file = this.file;
        if (file != null) {
            file.delete();
        }
        return Unit.INSTANCE;
    }
}
