/*
 * Reads the int at a LazyListTracker's current position. Each instance holds one tracker and a
 * $caseIndex, and invoke looks up the tracker's items at getCurrentIndex() and returns that
 * element as an int. Cases 2 and 3 catch failures of that lookup and return null; case 2 still
 * rethrows a CancellationException. Every other exception leaves invoke through a rethrow that
 * passes the same throwable on without wrapping it.
 */
package app.action;

import app.coroutines.AppHelpers;
import app.ui.compose2.LazyListTracker;
import app.util3.Failure;
import app.util3.Result;
import functions.ValueProvider;
import java.util.concurrent.CancellationException;

public final class BreakTimeSectionLambda implements ValueProvider {
    public final int $caseIndex;
    /**
     * Read again on every invoke, so each call sees the tracker's index at that moment rather than
     * a cached value.
     */
    public final LazyListTracker source;

    public BreakTimeSectionLambda(LazyListTracker lazyListTracker, int i) {
        this.$caseIndex = i;
        this.source = lazyListTracker;
    }

    @Override // functions.ValueProvider
    public final Object invoke() {
        try {
            switch ($caseIndex) {
                case 0:
                    LazyListTracker lazyListTracker = source;
                    // The element must be a Number; intValue narrows it to int, and the result is
                    // boxed as an Integer for the Object return.
                    return ((Number) lazyListTracker.items.get(lazyListTracker.getCurrentIndex())).intValue();
                case 1:
                    LazyListTracker lazyListTracker2 = source;
                    return ((Number) lazyListTracker2.items.get(lazyListTracker2.getCurrentIndex())).intValue();
                case 2:
                    LazyListTracker lazyListTracker3 = source;
                    Object result;
                    try {
                        result = ((Number) lazyListTracker3.items.get(lazyListTracker3.getCurrentIndex())).intValue();
                    } catch (Throwable th) {
                        // Any failure of the lookup or the cast, such as an out-of-range index or
                        // a non-Number element, becomes a failure value from AppHelpers.failure
                        // instead of propagating.
                        result = AppHelpers.failure(th);
                    }
                    Throwable cause = Result.exceptionOrNull(result);
                    // Only a CancellationException escapes this branch; it is thrown again here
                    // and then passes unchanged through the outer catch.
                    if (cause != null && cause instanceof CancellationException) {
                        throw cause;
                    }
                    // Otherwise a failure becomes null, so callers get null instead of an
                    // exception, and a successful read returns the Integer.
                    return (Integer) (result instanceof Failure ? null : result);
                case 3:
                    LazyListTracker lazyListTracker4 = source;
                    Object result2;
                    try {
                        result2 = ((Number) lazyListTracker4.items.get(lazyListTracker4.getCurrentIndex())).intValue();
                    } catch (Throwable th) {
                        result2 = AppHelpers.failure(th);
                    }
                    // Unlike case 2, nothing is rethrown here, so even a CancellationException
                    // ends up as null.
                    return (Integer) (result2 instanceof Failure ? null : result2);
                case 4:
                    LazyListTracker lazyListTracker5 = source;
                    return ((Number) lazyListTracker5.items.get(lazyListTracker5.getCurrentIndex())).intValue();
                case 5:
                    LazyListTracker lazyListTracker6 = source;
                    return ((Number) lazyListTracker6.items.get(lazyListTracker6.getCurrentIndex())).intValue();
                case 6:
                    LazyListTracker lazyListTracker7 = source;
                    return ((Number) lazyListTracker7.items.get(lazyListTracker7.getCurrentIndex())).intValue();
                case 7:
                    LazyListTracker lazyListTracker8 = source;
                    return ((Number) lazyListTracker8.items.get(lazyListTracker8.getCurrentIndex())).intValue();
                case 8:
                    LazyListTracker lazyListTracker9 = source;
                    return ((Number) lazyListTracker9.items.get(lazyListTracker9.getCurrentIndex())).intValue();
                case 9:
                    LazyListTracker lazyListTracker10 = source;
                    return ((Number) lazyListTracker10.items.get(lazyListTracker10.getCurrentIndex())).intValue();
                case 10:
                    LazyListTracker lazyListTracker11 = source;
                    return ((Number) lazyListTracker11.items.get(lazyListTracker11.getCurrentIndex())).intValue();
                case 11:
                    LazyListTracker lazyListTracker12 = source;
                    return ((Number) lazyListTracker12.items.get(lazyListTracker12.getCurrentIndex())).intValue();
                default:
                    LazyListTracker lazyListTracker13 = source;
                    return ((Number) lazyListTracker13.items.get(lazyListTracker13.getCurrentIndex())).intValue();
            }
        } catch (Throwable th) {
            // Throws whatever was caught as the same object, checked or not, so callers see its
            // real type and stack trace rather than a wrapper.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // T is erased at run time, so the cast performs no check and the caught throwable itself
        // is thrown; the RuntimeException return type exists only so callers can write throw
        // rethrow(th), and the method never returns.
        throw (T) exception;
    }
}
