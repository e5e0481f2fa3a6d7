/*
 * Runs one of two three-argument coroutine bodies, chosen by variant; neither one suspends.
 * Variant 0 keeps the pairs from an iterable whose first element is in a given set and wraps them
 * in a ContentResult, or in an ErrorResult if anything throws. Variant 1 handles a completion:
 * when the throwable passed in is null, it calls the stored provider and hands TRUE and the
 * provided value to the stored two-argument action. In both variants, invoke builds a fresh
 * instance of the same variant, fills first and second, and runs invokeSuspend on it.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.flow.FlowCollector;

import app.ui.compose2.ContentResult;
import app.ui.compose2.ErrorResult;



import java.util.ArrayList;
import java.util.Set;

public final class FilterUsageSuspendFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Per-run input: the key set in variant 0, or the completion throwable in variant 1.
     */
    public Object first;
    /**
     * Variant 0 uses this for the iterable of pairs to filter. In variant 1 it holds the action,
     * which the second constructor sets and invoke passes on to each new instance.
     */
    public Object second;
    // 0: filters items by a set of keys, 1: reports completion of a flow
    public final int variant;
    /**
     * Holds SellaRelViewModel3 in variant 0 and the value provider in variant 1; each case casts
     * it back to the matching type.
     */
    public final Object target;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                Set set = (Set) obj;
                Iterable selectedItems = (Iterable) obj2;
                Continuation completion = (Continuation) obj3;
                FilterUsageSuspendFunction function = new FilterUsageSuspendFunction((SellaRelViewModel3) target, completion);
                function.first = set;
                function.second = selectedItems;
                // Returns the invokeSuspend result directly, so the caller receives the
                // ContentResult or ErrorResult itself.
                return function.invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable throwable = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                Function2 function2 = (Function2) second;
                FilterUsageSuspendFunction function3 = new FilterUsageSuspendFunction(continuation, (Function0) target, function2);
                function3.first = throwable;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                function3.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object successResult;
        switch (variant) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                Set set = (Set) first;
                Iterable iterable = (Iterable) second;
                try {
                    ArrayList queryResult = new ArrayList<>();

                    for (Object e : iterable) {
                        kotlin.Pair pair = (kotlin.Pair) e;
                        // Example: set {a} and items [(a,1), (b,2), (a,3)] keep [(a,1), (a,3)] in
                        // their original order; an empty set or an empty iterable gives an empty
                        // list.
                        if (set.contains(pair.getFirst())) {
                            queryResult.add(e);
                        }
                    }

                    successResult = new ContentResult(ExtensionsKt.toPersistentList(queryResult));
                } catch (Throwable throwable) {
                    successResult = new ErrorResult(throwable);
                }
                return successResult;

            default:
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                Throwable throwable = (Throwable) first;
                // A non-null throwable skips both calls; either way the body returns Unit.
                if (throwable == null) {
                    Boolean emitValue = Boolean.TRUE;
                    Object v = ((Function0) target).invoke();
                    ((Function2) second).invoke(emitValue, v);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public FilterUsageSuspendFunction(SellaRelViewModel3 viewModel, Continuation continuation) {
        super(3, continuation);
        this.variant = 0;
        this.target = viewModel;
    }

    public FilterUsageSuspendFunction(Continuation continuation, Function0 provider, Function2 action) {
        super(3, continuation);
        this.variant = 1;
        this.second = action;
        this.target = provider;
    }
}
