/*
 * Declares a receiver that exposes a j context and accepts results through resumeWith.
 */
package kotlin.coroutines;

public interface e<T> {

    j getContext();

    void resumeWith(Object result);
}
