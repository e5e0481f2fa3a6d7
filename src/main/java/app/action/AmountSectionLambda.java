/*
 * Holds one suspend-lambda class in which every $caseIndex behaves the same way. invoke takes a
 * collector, a throwable and a continuation. It builds a fresh instance bound to that
 * continuation, with the same index for 0 to 28 and index 29 for anything else, runs that
 * instance's invokeSuspend with Unit, and returns Unit. invokeSuspend only hands its resume value
 * to AppHelpers.throwOnFailure before returning Unit, so neither the collector nor the throwable
 * changes the outcome. The one-argument constructor makes the instances that invoke is called on,
 * and the three-argument constructor makes the per-call instances that actually run.
 */
package app.action;

import app.coroutines.AppHelpers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Implements Function3 with all-Object type parameters, so callers get no generic type checks; the
 * real argument types are enforced only by the casts at the top of invoke.
 */
public final class AmountSectionLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Selects the branch in both invoke and invokeSuspend; because it is final, an instance always
     * runs the same branch, and invoke copies it to the new instance unchanged for 0 to 28 and as
     * 29 otherwise.
     */
    public final int $caseIndex;

    /**
     * Creates an instance with no completion continuation; invoke never runs this instance's
     * invokeSuspend itself but builds a fresh instance that carries the caller's continuation.
     */
    public AmountSectionLambda(int i) {
        // The 3 is the lambda's arity, matching the three arguments of Function3.invoke; null
        // means this instance has no completion of its own to resume.
        super(3, null);
        this.$caseIndex = i;
    }

    /**
     * Every call allocates a new instance instead of reusing this one, so two calls, even
     * concurrent ones, never share the state of one coroutine object.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both casts run before the switch on every path, so a first or second argument of the
        // wrong type fails with ClassCastException even though neither value is read afterwards;
        // null passes both casts.
        FlowCollector collector = (FlowCollector) obj;
        Throwable throwable = (Throwable) obj2;
        // Negative indexes and indexes above 28 fall to the default branch, which builds an
        // instance with index 29; for example an index of 40 yields a child whose own index is 29.
        switch ($caseIndex) {
            case 0:
                // The third argument becomes the child's completion and 3 repeats the arity; the
                // last argument is the index that picks the child's branch in invokeSuspend.
                AmountSectionLambda amountSectionLambda = new AmountSectionLambda(3, (Continuation) obj3, 0);
                Unit unit = Unit.INSTANCE;
                // Unit is the resume value given to invokeSuspend, so when reached through invoke,
                // throwOnFailure always receives Unit.
                amountSectionLambda.invokeSuspend(unit);
                // The value invokeSuspend returns is discarded and Unit is returned directly; the
                // whole child run completes synchronously inside this call.
                return unit;
            case 1:
                AmountSectionLambda amountSectionLambda2 = new AmountSectionLambda(3, (Continuation) obj3, 1);
                Unit unit2 = Unit.INSTANCE;
                amountSectionLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                AmountSectionLambda amountSectionLambda3 = new AmountSectionLambda(3, (Continuation) obj3, 2);
                Unit unit3 = Unit.INSTANCE;
                amountSectionLambda3.invokeSuspend(unit3);
                return unit3;
            case 3:
                AmountSectionLambda amountSectionLambda4 = new AmountSectionLambda(3, (Continuation) obj3, 3);
                Unit unit4 = Unit.INSTANCE;
                amountSectionLambda4.invokeSuspend(unit4);
                return unit4;
            case 4:
                AmountSectionLambda amountSectionLambda5 = new AmountSectionLambda(3, (Continuation) obj3, 4);
                Unit unit5 = Unit.INSTANCE;
                amountSectionLambda5.invokeSuspend(unit5);
                return unit5;
            case 5:
                AmountSectionLambda amountSectionLambda6 = new AmountSectionLambda(3, (Continuation) obj3, 5);
                Unit unit6 = Unit.INSTANCE;
                amountSectionLambda6.invokeSuspend(unit6);
                return unit6;
            case 6:
                AmountSectionLambda amountSectionLambda7 = new AmountSectionLambda(3, (Continuation) obj3, 6);
                Unit unit7 = Unit.INSTANCE;
                amountSectionLambda7.invokeSuspend(unit7);
                return unit7;
            case 7:
                AmountSectionLambda amountSectionLambda8 = new AmountSectionLambda(3, (Continuation) obj3, 7);
                Unit unit8 = Unit.INSTANCE;
                amountSectionLambda8.invokeSuspend(unit8);
                return unit8;
            case 8:
                AmountSectionLambda amountSectionLambda9 = new AmountSectionLambda(3, (Continuation) obj3, 8);
                Unit unit9 = Unit.INSTANCE;
                amountSectionLambda9.invokeSuspend(unit9);
                return unit9;
            case 9:
                // Each case passes its own number as the child index; if one branch of
                // invokeSuspend is ever given its own behavior, the matching case here must keep
                // passing that same number or the child will run a different branch.
                AmountSectionLambda amountSectionLambda10 = new AmountSectionLambda(3, (Continuation) obj3, 9);
                Unit unit10 = Unit.INSTANCE;
                amountSectionLambda10.invokeSuspend(unit10);
                return unit10;
            case 10:
                AmountSectionLambda amountSectionLambda11 = new AmountSectionLambda(3, (Continuation) obj3, 10);
                Unit unit11 = Unit.INSTANCE;
                amountSectionLambda11.invokeSuspend(unit11);
                return unit11;
            case 11:
                AmountSectionLambda amountSectionLambda12 = new AmountSectionLambda(3, (Continuation) obj3, 11);
                Unit unit12 = Unit.INSTANCE;
                amountSectionLambda12.invokeSuspend(unit12);
                return unit12;
            case 12:
                AmountSectionLambda amountSectionLambda13 = new AmountSectionLambda(3, (Continuation) obj3, 12);
                Unit unit13 = Unit.INSTANCE;
                amountSectionLambda13.invokeSuspend(unit13);
                return unit13;
            case 13:
                AmountSectionLambda amountSectionLambda14 = new AmountSectionLambda(3, (Continuation) obj3, 13);
                Unit unit14 = Unit.INSTANCE;
                amountSectionLambda14.invokeSuspend(unit14);
                return unit14;
            case 14:
                AmountSectionLambda amountSectionLambda15 = new AmountSectionLambda(3, (Continuation) obj3, 14);
                Unit unit15 = Unit.INSTANCE;
                amountSectionLambda15.invokeSuspend(unit15);
                return unit15;
            case 15:
                AmountSectionLambda amountSectionLambda16 = new AmountSectionLambda(3, (Continuation) obj3, 15);
                Unit unit16 = Unit.INSTANCE;
                amountSectionLambda16.invokeSuspend(unit16);
                return unit16;
            case 16:
                AmountSectionLambda amountSectionLambda17 = new AmountSectionLambda(3, (Continuation) obj3, 16);
                Unit unit17 = Unit.INSTANCE;
                amountSectionLambda17.invokeSuspend(unit17);
                return unit17;
            case 17:
                AmountSectionLambda amountSectionLambda18 = new AmountSectionLambda(3, (Continuation) obj3, 17);
                Unit unit18 = Unit.INSTANCE;
                amountSectionLambda18.invokeSuspend(unit18);
                return unit18;
            case 18:
                // Trace for index 18: invoke builds a child with continuation obj3 and index 18,
                // the child's invokeSuspend(Unit) takes case 18, throwOnFailure receives Unit, and
                // invoke returns Unit.
                AmountSectionLambda amountSectionLambda19 = new AmountSectionLambda(3, (Continuation) obj3, 18);
                Unit unit19 = Unit.INSTANCE;
                amountSectionLambda19.invokeSuspend(unit19);
                return unit19;
            case 19:
                AmountSectionLambda amountSectionLambda20 = new AmountSectionLambda(3, (Continuation) obj3, 19);
                Unit unit20 = Unit.INSTANCE;
                amountSectionLambda20.invokeSuspend(unit20);
                return unit20;
            case 20:
                AmountSectionLambda amountSectionLambda21 = new AmountSectionLambda(3, (Continuation) obj3, 20);
                Unit unit21 = Unit.INSTANCE;
                amountSectionLambda21.invokeSuspend(unit21);
                return unit21;
            case 21:
                AmountSectionLambda amountSectionLambda22 = new AmountSectionLambda(3, (Continuation) obj3, 21);
                Unit unit22 = Unit.INSTANCE;
                amountSectionLambda22.invokeSuspend(unit22);
                return unit22;
            case 22:
                AmountSectionLambda amountSectionLambda23 = new AmountSectionLambda(3, (Continuation) obj3, 22);
                Unit unit23 = Unit.INSTANCE;
                amountSectionLambda23.invokeSuspend(unit23);
                return unit23;
            case 23:
                AmountSectionLambda amountSectionLambda24 = new AmountSectionLambda(3, (Continuation) obj3, 23);
                Unit unit24 = Unit.INSTANCE;
                amountSectionLambda24.invokeSuspend(unit24);
                return unit24;
            case 24:
                AmountSectionLambda amountSectionLambda25 = new AmountSectionLambda(3, (Continuation) obj3, 24);
                Unit unit25 = Unit.INSTANCE;
                amountSectionLambda25.invokeSuspend(unit25);
                return unit25;
            case 25:
                AmountSectionLambda amountSectionLambda26 = new AmountSectionLambda(3, (Continuation) obj3, 25);
                Unit unit26 = Unit.INSTANCE;
                amountSectionLambda26.invokeSuspend(unit26);
                return unit26;
            case 26:
                AmountSectionLambda amountSectionLambda27 = new AmountSectionLambda(3, (Continuation) obj3, 26);
                Unit unit27 = Unit.INSTANCE;
                amountSectionLambda27.invokeSuspend(unit27);
                return unit27;
            case 27:
                AmountSectionLambda amountSectionLambda28 = new AmountSectionLambda(3, (Continuation) obj3, 27);
                Unit unit28 = Unit.INSTANCE;
                amountSectionLambda28.invokeSuspend(unit28);
                return unit28;
            case 28:
                AmountSectionLambda amountSectionLambda29 = new AmountSectionLambda(3, (Continuation) obj3, 28);
                Unit unit29 = Unit.INSTANCE;
                amountSectionLambda29.invokeSuspend(unit29);
                return unit29;
            default:
                // 29 is the only index this branch ever produces; invokeSuspend has no case 29, so
                // the child also lands in the default branch there.
                AmountSectionLambda amountSectionLambda30 = new AmountSectionLambda(3, (Continuation) obj3, 29);
                Unit unit30 = Unit.INSTANCE;
                amountSectionLambda30.invokeSuspend(unit30);
                return unit30;
        }
    }

    /**
     * Every branch does the same work: the resume value goes to AppHelpers.throwOnFailure, and if
     * that returns normally the method returns Unit; an exception thrown by that call leaves this
     * method uncaught.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Mirrors the switch in invoke, with cases 0 to 28 and a default that also covers index
        // 29.
        switch ($caseIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // This call is the only use of the resume value; the collector and throwable given
                // to invoke never reach this method.
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 10:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 11:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 12:
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 13:
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 14:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A change to one branch affects only instances whose $caseIndex matches, whether
                // they were built by invoke or directly through a constructor.
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 15:
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 16:
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 17:
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 18:
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 19:
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 20:
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 21:
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 22:
                CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 23:
                CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 24:
                CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 25:
                CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 26:
                CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 27:
                CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            case 28:
                CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons30 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Reached for index 29 coming from invoke, and for any other unmatched index on an
                // instance built directly with the three-argument constructor.
                AppHelpers.throwOnFailure(obj);
                return unit;
        }
    }

    /**
     * Creates the per-call instance: i is the arity (always 3 from invoke), continuation2 is the
     * completion to resume, and i2 is the branch index stored in $caseIndex.
     */
    public AmountSectionLambda(int i, Continuation continuation2, int i2) {
        super(i, continuation2);
        this.$caseIndex = i2;
    }
}
