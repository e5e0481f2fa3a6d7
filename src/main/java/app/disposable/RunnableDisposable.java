package app.disposable;

/**
 * A disposable that wraps a value held by its ReferenceDisposable base.
 */
public final class RunnableDisposable extends ReferenceDisposable {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Object invoke) {
        super(invoke);
    }

    @Override
    public final String toString() {
        // Shows the disposed state and the wrapped value.
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
