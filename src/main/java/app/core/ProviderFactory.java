package app.core;

public final class ProviderFactory implements o6.c_2 {
    @Override
    public final Object get() {
        return new k6.k_2();
    }
}
