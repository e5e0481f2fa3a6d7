/*
 * Continuation state for ScheduleViewModel2.hasOverlappingSchedule. Resuming records the result,
 * flags the label, and calls that static method again with this object.
 */
package app.viewmodel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollingContinuation extends ContinuationImpl {
    public long endTime;
    public List items;
    public final ScheduleViewModel2 owner;
    public Object result;
    public long startTime;
    public int label;
    public long timeout;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the step bits in label.
        this.label = Integer.MIN_VALUE | this.label;
        // Zeros and null are passed for the other arguments.
        return ScheduleViewModel2.hasOverlappingSchedule(this.owner, 0L, 0L, 0L, null, this);
    }

    public PollingContinuation(ScheduleViewModel2 scheduleViewModel2, Continuation continuation) {
        super(continuation);
        this.owner = scheduleViewModel2;
    }
}
