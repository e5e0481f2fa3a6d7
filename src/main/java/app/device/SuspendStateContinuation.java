package app.device;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation wrapper for {@link UsageTicker#runTicker}.
 */
public final class SuspendStateContinuation extends ContinuationImpl {

    /**
     * The owner of this continuation.
     */
    @NonNull
    public final UsageTicker owner;

    /**
     * The result this continuation was resumed with.
     */
    public Object result;

    /**
     * The label for the state machine.
     */
    public int label;

    /**
     * Mutex kept across suspension.
     */
    public S7.d_2 mutex;

    /**
     * Value kept across suspension.
     */
    public Object value;

    /**
     * Creates a new instance of the continuation.
     *
     * @param owner The owner of this continuation.
     * @param completion The next continuation down the state machines.
     */
    public SuspendStateContinuation(@NonNull UsageTicker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        // Kept so runTicker can read the value or failure it was resumed with.
        this.result = result;
        // The sign bit flags to runTicker that this is a resumption of an existing call. The low
        // bits still hold the state label.
        label |= Integer.MIN_VALUE;
        return owner.runTicker(this);
    }
}
