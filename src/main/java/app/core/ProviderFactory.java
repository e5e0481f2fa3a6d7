/*
 * Creates a new RetainedLifecycleImpl on every get; ModuleHolder's DoubleCheck wrapper keeps only
 * the first one.
 */
package app.core;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ProviderFactory implements Provider<Object> {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
