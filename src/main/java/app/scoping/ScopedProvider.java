package app.scoping;

import W6.a_2;

/** A {@link a_2} implementation which caches the result of its delegate. */
public final class ScopedProvider implements a_2 {
  public static final Object UNINITIALIZED = new Object();

  /**
   * Wraps the given unscoped Provider in a scoped Provider
   *
   * @param provider the unscoped Provider to scope
   * @return the scoped Provider
   */
  public static a_2 wrap(a_2 provider) {
    // A provider that is already scoped is returned unchanged, so wrapping twice never stacks a
    // second cache.
    if (provider instanceof ScopedProvider) {
      return provider;
    }
    ScopedProvider scoped = new ScopedProvider();
    scoped.instance = UNINITIALIZED;
    scoped.delegate = provider;
    return scoped;
  }

  public volatile a_2 delegate;
  public volatile Object instance;

  @Override
  public final Object get() {
    // Fast path with a single volatile read. The lock is taken only while the value is still
    // UNINITIALIZED, and the field is checked again inside it.
    Object instance = this.instance;
    if (instance == UNINITIALIZED) {
      synchronized (this) {
        instance = this.instance;
        if (instance == UNINITIALIZED) {
          instance = delegate.get();
          // The lock is reentrant, so delegate.get() may call back into this get() on the same
          // thread and store a value first. A different object then means the two calls disagree.
          Object existing = this.instance;
          if (existing != UNINITIALIZED && existing != instance) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + existing
                    + " & "
                    + instance
                    + ". This is likely due to a circular dependency.");
          }
          this.instance = instance;
          // The delegate is no longer needed once the instance is cached.
          delegate = null;
        }
      }
    }
    return instance;
  }
}
