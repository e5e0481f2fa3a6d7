/*
 * Base exception that captures no stack when constructed. It records once, at class load, whether
 * the surefire.test.class.path system property is set, and shares one zero-length trace array.
 */
package app.decode;

public abstract class StacklessException extends Exception {

    public static final boolean inTestRun;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

    static {

        boolean isSurefire = (System.getProperty("surefire.test.class.path") != null);

        inTestRun = isSurefire;
        EMPTY_STACK_TRACE = new StackTraceElement[0];
    }
}
