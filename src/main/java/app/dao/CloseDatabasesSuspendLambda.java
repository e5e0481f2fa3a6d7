/*
 * Coroutine body that, when resumed, takes the QualityTimeDatabase from the holder's
 * qualityTimeDatabaseProvider and then the RankCriteriaDatabase from rankCriteriaDatabaseProvider.
 * It calls d() on each, in that order, and completes with Unit without returning the suspended
 * marker.
 */
package app.dao;

import app.coroutines.AppHelpers;
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase;
import com.fenvarex.appdetox.qualitytime.core.database.RankCriteriaDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CloseDatabasesSuspendLambda extends SuspendLambda implements Function2 {
    public final DatabaseHolder parent;

    public CloseDatabasesSuspendLambda(
            DatabaseHolder parent,
            Continuation completion
    ) {
        super(2, completion);
        this.parent = parent;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CloseDatabasesSuspendLambda(parent, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a new instance through create, bound to the given continuation, and
        // runs its body with Unit; the first argument is cast but not kept, so the body never
        // reads it.
        return ((CloseDatabasesSuspendLambda) create((I7.F_2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(result);
        DatabaseHolder holder = parent;
        ((QualityTimeDatabase) ((o6.a_2) holder.qualityTimeDatabaseProvider).get()).d();
        ((RankCriteriaDatabase) ((o6.a_2) holder.rankCriteriaDatabaseProvider).get()).d();

        return Unit.INSTANCE;
    }
}
