/*
 * Reads an Int from the held LazyListTracker by looking up its values map with the tracker's
 * current key. Any error thrown during the lookup turns into a null result. All four branches run
 * the same code.
 */
package app.usage.ui;

import app.ui.compose2.LazyListTracker;

public final class SafeIntGetter implements u7.a_2 {
    public final int variant;
    public final I7.F_2 flow;
    public final LazyListTracker holder;

    public SafeIntGetter(I7.F_2 coroutineScope, LazyListTracker lazyListTracker, int variant) {
        this.variant = variant;
        this.flow = coroutineScope;
        this.holder = lazyListTracker;
    }

    // Each variant reads the tracked value, returning null if the lookup fails.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                LazyListTracker tracker = this.holder;
                Object result;
                try {
                    // A missing entry gives null, which throws NullPointerException on unboxing
                    // and takes the catch path. Any entry that is not a Number does the same.
                    result = ((Number) tracker.values.get(tracker.currentKey())).intValue();
                } catch (Throwable e) {
                    // Throwable is caught, so Errors as well as exceptions end up here and are
                    // passed to v0.d_2.g.
                    result = v0.d_2.g(e);
                }
                // A g7.h_2 result becomes null, and an Integer is returned as it is. Any other
                // type would make this cast throw ClassCastException.
                return (Integer) (result instanceof g7.h_2 ? null : result);
            }
            case 1: {
                LazyListTracker tracker = this.holder;
                Object result;
                try {
                    result = ((Number) tracker.values.get(tracker.currentKey())).intValue();
                } catch (Throwable e) {
                    result = v0.d_2.g(e);
                }
                return (Integer) (result instanceof g7.h_2 ? null : result);
            }
            case 2: {
                LazyListTracker tracker = this.holder;
                Object result;
                try {
                    result = ((Number) tracker.values.get(tracker.currentKey())).intValue();
                } catch (Throwable e) {
                    result = v0.d_2.g(e);
                }
                return (Integer) (result instanceof g7.h_2 ? null : result);
            }
            default: {
                LazyListTracker tracker = this.holder;
                Object result;
                try {
                    result = ((Number) tracker.values.get(tracker.currentKey())).intValue();
                } catch (Throwable e) {
                    result = v0.d_2.g(e);
                }
                return (Integer) (result instanceof g7.h_2 ? null : result);
            }
        }
    }
}
