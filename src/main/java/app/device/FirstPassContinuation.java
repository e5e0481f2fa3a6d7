package app.device;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation wrapper for {@link MonitorEventMapper#emit}.
 */
public final class FirstPassContinuation extends ContinuationImpl {

    /**
     * The owner of this continuation.
     */
    @NonNull
    public final MonitorEventMapper owner;

    /**
     * The result this continuation was resumed with.
     */
    public Object result;

    /**
     * The label for the state machine.
     */
    public int label;

    /**
     * Creates a new instance of this continuation.
     *
     * @param owner The owner of this continuation.
     * @param completion The next continuation in the state machine.
     */
    public FirstPassContinuation(@NonNull MonitorEventMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // The sign bit tells emit that this continuation is being resumed rather than
        // freshly created.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null; on resumption the state carried by this
        // continuation is used.
        return owner.emit(null, this);
    }
}
