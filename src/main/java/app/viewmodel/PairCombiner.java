/*
 * One suspend lambda class serves three Boolean combiners selected by mode: 0 is OR, 1 is "second
 * but not first", and any other mode is AND. invoke builds a new instance that carries the mode
 * and the two inputs, then runs invokeSuspend on it at once; the body never suspends.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import app.coroutines.AppHelpers;

public final class PairCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;
    /**
     * Fixed at construction; invoke and invokeSuspend both branch on it, so the two switches must
     * stay in step.
     */
    public final int mode;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                // Arity 3 covers the two Booleans and the completion continuation.
                PairCombiner pairCombiner = new PairCombiner(3, (Continuation) obj3, 0);
                pairCombiner.first = booleanValue;
                pairCombiner.second = booleanValue2;
                return pairCombiner.invokeSuspend(Unit.INSTANCE);
            case 1:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                boolean booleanValue4 = ((Boolean) obj2).booleanValue();
                PairCombiner pairCombiner2 = new PairCombiner(3, (Continuation) obj3, 1);
                pairCombiner2.first = booleanValue3;
                pairCombiner2.second = booleanValue4;
                return pairCombiner2.invokeSuspend(Unit.INSTANCE);
            default:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                boolean booleanValue6 = ((Boolean) obj2).booleanValue();
                // Any mode other than 0 or 1 is rewritten to 2, which reaches the same AND branch
                // below.
                PairCombiner pairCombiner3 = new PairCombiner(3, (Continuation) obj3, 2);
                pairCombiner3.first = booleanValue5;
                pairCombiner3.second = booleanValue6;
                return pairCombiner3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Starts false, so each branch only has to set it when its condition holds.
        boolean z = false;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                boolean z2 = this.first;
                boolean z3 = this.second;
                // Example: false, true gives true; false, false gives false.
                if (z2 || z3) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                boolean z4 = this.first;
                boolean z5 = this.second;
                // True only when first is false and second is true; example: false, true gives
                // true, and true, true gives false.
                if (!z4 && z5) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                boolean z6 = this.first;
                boolean z7 = this.second;
                // Example: true, true gives true; true, false gives false.
                if (z6 && z7) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }

    public PairCombiner(int i, Continuation continuation, int mode) {
        super(i, continuation);
        this.mode = mode;
    }
}
