/*
 * Wraps a delegate e so that a result is delivered exactly once, whether it arrives before or
 * after the caller asks for it. The volatile result field leaves UNDECIDED in one of two ways: it
 * takes the delivered value when resumeWith gets there first, or COROUTINE_SUSPENDED when a gets
 * there first. Every change goes through compare-and-set on the shared updater b. A later
 * resumeWith on a suspended instance swaps in RESUMED and forwards the value to the delegate. For
 * example, resume-then-a returns the value directly, while a-then-resume returns
 * COROUTINE_SUSPENDED and the value reaches the delegate.
 */
package kotlin.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class l_2 implements e, m7.d_2 {

    /**
     * Targets the result field by name, so that field must stay volatile and keep its name, or
     * creating the updater fails when the class loads.
     */
    public static final AtomicReferenceFieldUpdater b = AtomicReferenceFieldUpdater.newUpdater(
            l_2.class, Object.class, "result");
    public final e a;
    private volatile Object result;

    public l_2(Object result, e delegate) {
        a = delegate;
        this.result = result;
    }

    public final Object a() {
        try {
            Object current = this.result;
            l7.a_2 undecided = l7.a_2.UNDECIDED;
            // Only the first of a and resumeWith to leave UNDECIDED wins; if this compare-and-set
            // loses, the new state is read below.
            if (current == undecided) {
                AtomicReferenceFieldUpdater updater = l_2.b;
                l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
                do {
                    if (updater.compareAndSet(this, undecided, suspended)) {
                        return l7.a_2.COROUTINE_SUSPENDED;
                    }
                } while (updater.get(this) == undecided);
                current = this.result;
            }
            // RESUMED means the value already went to the delegate, so the caller gets the
            // suspended marker instead of the value a second time.
            if (current == l7.a_2.RESUMED) {
                current = l7.a_2.COROUTINE_SUSPENDED;
            } else if (current instanceof g7.h_2) {
                throw ((g7.h_2) current).a;
            }
            return current;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final m7.d_2 getCallerFrame() {
        e delegate = a;
        return delegate instanceof m7.d_2 ? (m7.d_2) delegate : null;
    }

    @Override
    public final j getContext() {
        return a.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        while (true) {
            Object cur = this.result;
            l7.a_2 undecided = l7.a_2.UNDECIDED;
            if (cur == undecided) {
                AtomicReferenceFieldUpdater updater = l_2.b;
                do {
                    if (updater.compareAndSet(this, undecided, result)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
                // The compare-and-set lost to a, so re-read the state and take the suspended path.
                continue;
            }
            l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
            // Anything other than the suspended marker means a value or RESUMED is already stored,
            // so a second resume is rejected.
            if (cur != suspended) {
                throw new IllegalStateException("Already resumed");
            }
            AtomicReferenceFieldUpdater updater = l_2.b;
            l7.a_2 resumed = l7.a_2.RESUMED;
            do {
                if (updater.compareAndSet(this, suspended, resumed)) {
                    a.resumeWith(result);
                    return;
                }
            } while (updater.get(this) == suspended);
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + a;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
