/*
 * Holds one shared ModuleProvider for each switch index from 0 to 6, and each field yields
 * whatever its index selects in ModuleProvider.get. For example, repositoryProvider (index 1)
 * gives an AnalyticsService, and defaultProvider (index 6) reaches the default branch and gives a
 * HelperImpl.
 */
package app.di2;

public abstract class Providers {
    public static final ModuleProvider sourceProvider = new ModuleProvider(0);
    public static final ModuleProvider repositoryProvider = new ModuleProvider(1);
    public static final ModuleProvider serviceProvider = new ModuleProvider(2);
    public static final ModuleProvider helperProvider = new ModuleProvider(3);
    public static final ModuleProvider retrofitProvider = new ModuleProvider(4);
    public static final ModuleProvider httpClientProvider = new ModuleProvider(5);
    public static final ModuleProvider defaultProvider = new ModuleProvider(6);
}
