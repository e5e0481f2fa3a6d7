/*
 * This two-argument suspend lambda deletes one captured file when run. invoke makes a fresh
 * instance through create, runs its body once and returns Unit whatever the deletion did.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.coroutines.AppHelpers;
import kotlin.Unit;
import java.io.File;

public final class FileDeleter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The file may be null, and the body then does nothing.
     */
    public final File file;

    public FileDeleter(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileDeleter(this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileDeleter fileDeleter = (FileDeleter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fileDeleter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        File file = this.file;
        // A null file is skipped. File.delete returns false instead of throwing when the file
        // cannot be removed, and that result is dropped, so the lambda reports Unit either way.
        if (file != null) {
            file.delete();
        }
        return Unit.INSTANCE;
    }
}
