/*
 * Runs a close pass that may only happen on the main thread. closeAll caches the main looper's
 * thread in e.a on first use and throws IllegalStateException for any other calling thread. With
 * an empty set, it returns right after that check.
 */
package app.di;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import app.compose.ComposeUtils;
import w0.e;

public final class DisposableCloser {

    public final HashSet<Object> closeables = new HashSet<Object>();

    public final void closeAll() {
        if (e.a == null) {
            e.a = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != e.a) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator<Object> iterator = closeables.iterator();
        if (iterator.hasNext()) {
            ComposeUtils.throwIfNotNull(iterator.next());
            throw new NullPointerException();
        }
    }
}
