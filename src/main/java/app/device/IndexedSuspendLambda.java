/*
 * Ten suspend lambdas with the same behaviour share this class, told apart only by index 0 to 9.
 * invoke(collector, throwable, continuation) casts its arguments, builds a fresh instance with
 * arity 3, the given continuation and the same index, and runs that instance's invokeSuspend once
 * with Unit. It then returns Unit itself. invokeSuspend passes its value to
 * AppHelpers.throwOnFailure and returns Unit for every index, so no case does any further work and
 * none suspends.
 */
package app.device;

import androidx.annotation.NonNull;

import app.coroutines.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * No-op suspend lambda taking a flow collector and a throwable.
 */
public final class IndexedSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Selects the case to run.
     */
    public final int index;

    /**
     * Creates a new instance of the class.
     *
     * @param n Arity of the lambda.
     * @param completion The next continuation down the state machines.
     * @param index {@link #index}
     */
    public IndexedSuspendLambda(int n, Continuation completion, int index) {
        // n is the arity handed to SuspendLambda; invoke always passes 3, matching the three
        // parameters of Function3.
        super(n, completion);
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The same Unit instance is both the input to invokeSuspend and the value invoke returns.
        Unit unit;
        // The cases differ only in the index given to the new instance; their bodies are otherwise
        // identical.
        switch (this.index) {
            case 0: {
                // A wrong argument type throws ClassCastException here, while null passes every
                // cast; the collector and throwable are not used after casting.
                FlowCollector collector = (FlowCollector)p1;
                Throwable throwable = (Throwable)p2;
                Continuation continuation = (Continuation)p3;
                // A new instance is bound to the caller's continuation, so this receiver is never
                // itself run.
                app.device.IndexedSuspendLambda f = new app.device.IndexedSuspendLambda(3, continuation, 0);
                unit = Unit.INSTANCE;
                // The result of invokeSuspend is discarded, and invoke returns Unit rather than
                // any suspension marker.
                f.invokeSuspend(unit);
                return unit;
            }
            // Same as case 0 apart from index 1.
            case 1: {
                FlowCollector collector = (FlowCollector) p1;
                Throwable throwable = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                app.device.IndexedSuspendLambda f = new app.device.IndexedSuspendLambda(3, continuation, 1);
                unit = Unit.INSTANCE;
                f.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                FlowCollector collector = (FlowCollector) p1;
                Throwable throwable = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                app.device.IndexedSuspendLambda f = new app.device.IndexedSuspendLambda(3, continuation, 2);
                unit = Unit.INSTANCE;
                f.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                FlowCollector collector = (FlowCollector) p1;
                Throwable throwable = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                app.device.IndexedSuspendLambda f = new app.device.IndexedSuspendLambda(3, continuation, 3);
                unit = Unit.INSTANCE;
                f.invokeSuspend(unit);
                return unit;
            }
            // Same as case 0 apart from index 4.
            case 4: {
                FlowCollector collector = (FlowCollector) p1;
                Throwable throwable = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                app.device.IndexedSuspendLambda f = new app.device.IndexedSuspendLambda(3, continuation, 4);
                unit = Unit.INSTANCE;
                f.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                FlowCollector collector = (FlowCollector) p1;
                Throwable throwable = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                app.device.IndexedSuspendLambda f = new app.device.IndexedSuspendLambda(3, continuation, 5);
                unit = Unit.INSTANCE;
                f.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                FlowCollector collector = (FlowCollector) p1;
                Throwable throwable = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                app.device.IndexedSuspendLambda f = new app.device.IndexedSuspendLambda(3, continuation, 6);
                unit = Unit.INSTANCE;
                f.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                FlowCollector collector = (FlowCollector) p1;
                Throwable throwable = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                app.device.IndexedSuspendLambda f = new app.device.IndexedSuspendLambda(3, continuation, 7);
                unit = Unit.INSTANCE;
                f.invokeSuspend(unit);
                return unit;
            }
            // Same as case 0 apart from index 8, the last explicit case.
            case 8: {
                FlowCollector collector = (FlowCollector) p1;
                Throwable throwable = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                app.device.IndexedSuspendLambda f = new app.device.IndexedSuspendLambda(3, continuation, 8);
                unit = Unit.INSTANCE;
                f.invokeSuspend(unit);
                return unit;
            }
            // Any index outside 0 to 8, such as 9, 12 or -1, lands here and creates an instance
            // with index 9. That instance then takes the default branch of invokeSuspend.
            default: {
                FlowCollector collector = (FlowCollector) p1;
                Throwable throwable = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                app.device.IndexedSuspendLambda f = new app.device.IndexedSuspendLambda(3, continuation, 9);
                unit = Unit.INSTANCE;
                f.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(@NonNull Object value) {
        // The suspension marker is read but never returned, since every branch finishes
        // synchronously.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.index) {
            case 0:
                // On the invoke path the value is always Unit; any throwing depends on
                // throwOnFailure.
                AppHelpers.throwOnFailure(value);
                return Unit.INSTANCE;
            case 1:
                AppHelpers.throwOnFailure(value);
                return Unit.INSTANCE;
            case 2:
                AppHelpers.throwOnFailure(value);
                return Unit.INSTANCE;
            case 3:
                AppHelpers.throwOnFailure(value);
                return Unit.INSTANCE;
            case 4:
                AppHelpers.throwOnFailure(value);
                return Unit.INSTANCE;
            case 5:
                AppHelpers.throwOnFailure(value);
                return Unit.INSTANCE;
            case 6:
                AppHelpers.throwOnFailure(value);
                return Unit.INSTANCE;
            case 7:
                AppHelpers.throwOnFailure(value);
                return Unit.INSTANCE;
            case 8:
                AppHelpers.throwOnFailure(value);
                return Unit.INSTANCE;
            // This branch handles index 9 and any other value not matched above, with the same
            // outcome as every explicit case.
            default:
                AppHelpers.throwOnFailure(value);
                return Unit.INSTANCE;
        }
    }
}
