package app.viewmodel;

import java.util.ArrayList;
import java.util.Set;

/**
 * Serves two jobs picked by variant, and the meaning of first, second and target depends on which
 * one.
 */
public final class FilterUsageSuspendFunction extends m7.i implements u7.f {
    public Object first;
    public Object second;
    // 0: filters items by a set of keys, 1: reports completion of a flow
    public final int variant;
    public final Object target;

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                Set set = (Set) obj;
                F7.b_2 selectedItems = (F7.b_2) obj2;
                k7.e completion = (k7.e) obj3;
                // Each call builds a fresh instance, so first and second never carry over between
                // calls.
                FilterUsageSuspendFunction function = new FilterUsageSuspendFunction((SellaRelViewModel3) target, completion);
                function.first = set;
                function.second = selectedItems;
                return function.invokeSuspend(g7.p_2.a);
            default:
                L7.j flowCollector = (L7.j) obj;
                Throwable throwable = (Throwable) obj2;
                k7.e continuation = (k7.e) obj3;
                // The new instance reuses this one's provider and action, and only the throwable
                // changes per call.
                u7.e function2 = (u7.e) second;
                FilterUsageSuspendFunction function3 = new FilterUsageSuspendFunction(continuation, (u7.a_2) target, function2);
                function3.first = throwable;
                g7.p_2 unit = g7.p_2.a;
                function3.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object successResult;
        switch (variant) {
            case 0:
                l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
                v0.d_2.q(result);
                Set set = (Set) first;
                Iterable iterable = (Iterable) second;
                try {
                    ArrayList queryResult = new ArrayList<>();

                    // Keeps elements whose a field is in set, in iteration order and with
                    // duplicates kept; an empty set yields an empty list.
                    for (Object e : iterable) {
                        g7.g_2 pair = (g7.g_2) e;
                        if (set.contains(pair.a)) {
                            queryResult.add(e);
                        }
                    }

                    successResult = w7.a_2.m(queryResult);
                } catch (Throwable throwable) {
                    successResult = v0.d_2.g(throwable);
                }
                return t0.t_2.i(successResult);

            default:
                l7.a_2 suspendState = l7.a_2.COROUTINE_SUSPENDED;
                v0.d_2.q(result);
                Throwable throwable = (Throwable) first;
                // The provider and action run only when no throwable arrived; on failure nothing
                // is reported.
                if (throwable == null) {
                    Boolean emitValue = Boolean.TRUE;
                    Object v = ((u7.a_2) target).invoke();
                    ((u7.e) second).invoke(emitValue, v);
                }
                return g7.p_2.a;
        }
    }

    public FilterUsageSuspendFunction(SellaRelViewModel3 viewModel, k7.e continuation) {
        super(3, continuation);
        this.variant = 0;
        this.target = viewModel;
    }

    public FilterUsageSuspendFunction(k7.e continuation, u7.a_2 provider, u7.e action) {
        super(3, continuation);
        this.variant = 1;
        // second holds the action here, not a collection as in variant 0.
        this.second = action;
        this.target = provider;
    }
}
