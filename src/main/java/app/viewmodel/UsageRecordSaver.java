/*
 * This three-argument suspend lambda turns a Category and a Period into a UsageQuery through
 * UsageQuery.from. invoke casts the arguments, stores them in a new instance with the same mode
 * and runs its body at once. Both modes do the same work: they pass the pair with the period
 * first, even though the category is the first argument.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.coroutines.AppHelpers;
import app.lock.model.Category;
import app.model.Period;
import kotlin.Pair;
import kotlin.Unit;

public final class UsageRecordSaver extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Category usage;

    /**
     * mode is set at construction and passed on by invoke, but both branches of the body produce
     * the same result.
     */
    public final int mode;

    public Period device;

    public UsageRecordSaver(int i, Continuation continuation, int mode) {
        super(i, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        // The arguments arrive as (category, period, continuation), and the casts fail with
        // ClassCastException for any other order.
        Category category = (Category) obj;
        Period period = (Period) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                UsageRecordSaver usageRecordSaver = new UsageRecordSaver(3, continuation, 0);
                usageRecordSaver.usage = category;
                usageRecordSaver.device = period;
                return usageRecordSaver.invokeSuspend(Unit.INSTANCE);
            default:
                UsageRecordSaver usageRecordSaver2 = new UsageRecordSaver(3, continuation, 1);
                usageRecordSaver2.usage = category;
                usageRecordSaver2.device = period;
                return usageRecordSaver2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                Category category = this.usage;
                Period period = this.device;
                // The pair reverses the argument order, with the period as first and the category
                // as second.
                return UsageQuery.from(new Pair(period, category));
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                Category category2 = this.usage;
                Period period2 = this.device;
                // This branch is the same as mode 0: the period goes first and the category
                // second.
                return UsageQuery.from(new Pair(period2, category2));
        }
    }
}
