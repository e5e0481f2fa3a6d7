/*
 * Provides one shared, pre-built instance whose stack trace is set to the shared empty array when
 * the class loads.
 */
package app.decode;

public final class SharedStacklessException extends StacklessException {

    public static final SharedStacklessException INSTANCE = new SharedStacklessException();

    static {
        INSTANCE.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }
}
