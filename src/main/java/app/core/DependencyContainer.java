/*
 * Serves as the per-view-model dependency scope: the constructor creates 42 SwitchingProviders
 * with ids 0 to 41, and each holds the app component, this container and its id.
 * getHiltViewModelMap pairs those providers by index with the classes in VIEW_MODELS, and Hilt's
 * view model factory reads that map to find the provider for a requested class. The assisted map
 * is always empty. The static create methods build SystemStatusSource and PreferenceSyncer objects
 * from the app component's sources for any caller holding a container. The one ordering rule is
 * that id N, the Nth slot of the providers array and VIEW_MODELS[N] must all name the same view
 * model.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data5.AppInfoRepository;
import app.data5.PreferenceSyncer;
import app.data5.SystemStatusSource;
import app.viewmodel.*;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class DependencyContainer implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Shared app-level component: every provider receives it, and the static create methods read
     * the device and remote sources through it.
     */
    public final AppComponent2 component;
    /**
     * Public, so code holding this container can read the handle, including the providers built
     * below, which receive the container itself; it is set once and never reassigned.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each providerN field holds the SwitchingProvider built with id N, and that id picks which
     * view model it builds, as VIEW_MODELS lists.
     */
    public final SwitchingProvider provider0;
    public final SwitchingProvider provider1;
    public final SwitchingProvider provider2;
    public final SwitchingProvider provider3;
    public final SwitchingProvider provider4;
    public final SwitchingProvider provider5;
    public final SwitchingProvider provider6;
    public final SwitchingProvider provider7;
    public final SwitchingProvider provider8;
    public final SwitchingProvider provider9;
    public final SwitchingProvider provider10;
    public final SwitchingProvider provider11;
    public final SwitchingProvider provider12;
    public final SwitchingProvider provider13;
    public final SwitchingProvider provider14;
    public final SwitchingProvider provider15;
    public final SwitchingProvider provider16;
    public final SwitchingProvider provider17;
    public final SwitchingProvider provider18;
    public final SwitchingProvider provider19;
    public final SwitchingProvider provider20;
    public final SwitchingProvider provider21;
    public final SwitchingProvider provider22;
    public final SwitchingProvider provider23;
    public final SwitchingProvider provider24;
    public final SwitchingProvider provider25;
    public final SwitchingProvider provider26;
    public final SwitchingProvider provider27;
    public final SwitchingProvider provider28;
    public final SwitchingProvider provider29;
    public final SwitchingProvider provider30;
    public final SwitchingProvider provider31;
    public final SwitchingProvider provider32;
    public final SwitchingProvider provider33;
    public final SwitchingProvider provider34;
    public final SwitchingProvider provider35;
    public final SwitchingProvider provider36;
    public final SwitchingProvider provider37;
    public final SwitchingProvider provider38;
    public final SwitchingProvider provider39;
    public final SwitchingProvider provider40;
    public final SwitchingProvider provider41;

    /**
     * The component and handle are assigned before any provider is made. Each provider is handed
     * this container while the constructor is still running, and would otherwise find those fields
     * still null.
     */
    public DependencyContainer(AppComponent2 appComponent2, ModuleHolder listener, SavedStateHandle savedStateHandle) {
        this.component = appComponent2;
        this.savedStateHandle = savedStateHandle;
        // The third argument is the provider's id. These numbers must keep matching the field name
        // and the position in VIEW_MODELS, because getHiltViewModelMap relies on that alignment.
        provider0 = new SwitchingProvider(appComponent2, this, 0);
        provider1 = new SwitchingProvider(appComponent2, this, 1);
        provider2 = new SwitchingProvider(appComponent2, this, 2);
        provider3 = new SwitchingProvider(appComponent2, this, 3);
        provider4 = new SwitchingProvider(appComponent2, this, 4);
        provider5 = new SwitchingProvider(appComponent2, this, 5);
        provider6 = new SwitchingProvider(appComponent2, this, 6);
        provider7 = new SwitchingProvider(appComponent2, this, 7);
        provider8 = new SwitchingProvider(appComponent2, this, 8);
        provider9 = new SwitchingProvider(appComponent2, this, 9);
        provider10 = new SwitchingProvider(appComponent2, this, 10);
        provider11 = new SwitchingProvider(appComponent2, this, 11);
        provider12 = new SwitchingProvider(appComponent2, this, 12);
        provider13 = new SwitchingProvider(appComponent2, this, 13);
        provider14 = new SwitchingProvider(appComponent2, this, 14);
        provider15 = new SwitchingProvider(appComponent2, this, 15);
        provider16 = new SwitchingProvider(appComponent2, this, 16);
        provider17 = new SwitchingProvider(appComponent2, this, 17);
        provider18 = new SwitchingProvider(appComponent2, this, 18);
        provider19 = new SwitchingProvider(appComponent2, this, 19);
        provider20 = new SwitchingProvider(appComponent2, this, 20);
        provider21 = new SwitchingProvider(appComponent2, this, 21);
        provider22 = new SwitchingProvider(appComponent2, this, 22);
        provider23 = new SwitchingProvider(appComponent2, this, 23);
        provider24 = new SwitchingProvider(appComponent2, this, 24);
        provider25 = new SwitchingProvider(appComponent2, this, 25);
        provider26 = new SwitchingProvider(appComponent2, this, 26);
        provider27 = new SwitchingProvider(appComponent2, this, 27);
        provider28 = new SwitchingProvider(appComponent2, this, 28);
        provider29 = new SwitchingProvider(appComponent2, this, 29);
        provider30 = new SwitchingProvider(appComponent2, this, 30);
        provider31 = new SwitchingProvider(appComponent2, this, 31);
        provider32 = new SwitchingProvider(appComponent2, this, 32);
        provider33 = new SwitchingProvider(appComponent2, this, 33);
        provider34 = new SwitchingProvider(appComponent2, this, 34);
        provider35 = new SwitchingProvider(appComponent2, this, 35);
        provider36 = new SwitchingProvider(appComponent2, this, 36);
        provider37 = new SwitchingProvider(appComponent2, this, 37);
        provider38 = new SwitchingProvider(appComponent2, this, 38);
        provider39 = new SwitchingProvider(appComponent2, this, 39);
        provider40 = new SwitchingProvider(appComponent2, this, 40);
        provider41 = new SwitchingProvider(appComponent2, this, 41);
    }

    /** The class each provider builds, by provider id (SwitchingProvider's cases); null while its view model is not yet in the build. */
    public static final Class<?>[] VIEW_MODELS = {
            PageViewModel.class, LockViewModel.class, PagingViewModel.class, SettingsViewModel4.class,
            CredentialLoginViewModel.class, SellaRelViewModel.class, UiStateViewModel.class, SellaRelViewModel2.class,
            SettingsViewModel.class, ScheduleViewModel2.class, HomeViewModel2.class, ExportViewModel.class,
            NewUserViewModel.class, FilterViewModel.class, WebViewModel.class, SignupViewModel.class,
            null, StatsViewModel.class, SessionViewModel.class, DayReportViewModel.class,
            DashboardViewModel.class, DataSyncViewModel.class, EventChannelViewModel.class, SellaRelViewModel3.class,
            PremiumViewModel.class, AccountViewModel.class, ScheduleViewModel.class, ResourceViewModel.class,
            HistoryViewModel.class, AppSelectViewModel.class, UsageAlertViewModel2.class, AppSelectionViewModel.class,
            IconPickerViewModel.class, AlarmViewModel.class, SettingsViewModel2.class, ProfileViewModel.class,
            AppUsageViewModel.class, DailyUsageViewModel.class, MutedNotificationsViewModel.class, HomeViewModel.class,
            SettingsViewModel3.class, UsageAlertViewModel.class
    };

    /**
     * Builds a fresh HashMap on each call by walking the providers array and VIEW_MODELS in step.
     * For example, i = 3 maps SettingsViewModel4.class to provider3, while i = 16 finds null and
     * adds nothing, so the map ends with 41 entries, not 42. Both arrays have 42 elements; if
     * providers grew longer than VIEW_MODELS, the loop would throw ArrayIndexOutOfBoundsException.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Order is the contract here: slot i must hold provider i so that it lines up with
        // VIEW_MODELS[i].
        SwitchingProvider[] providers = {
                provider0, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8,
                provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16,
                provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24,
                provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32,
                provider33, provider34, provider35, provider36, provider37, provider38, provider39, provider40,
                provider41
        };
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        for (int i = 0; i < providers.length; i++) {
            // The raw Provider cast lets a SwitchingProvider stand in as Provider<ViewModel>; the
            // suppressions above silence the warning, and the compiler does not check what its get
            // returns.
            if (VIEW_MODELS[i] != null) map.put(VIEW_MODELS[i], (Provider) providers[i]);
        }
        return map;
    }

    /**
     * No assisted view model factories are registered, so the immutable empty map from
     * Collections.emptyMap is returned; any put on it throws UnsupportedOperationException.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /**
     * Each call makes a new SystemStatusSource over the component's device source, passing the 5
     * through as is. The next method and createUsageStatsProvider differ only in that number, 7
     * and 19.
     */
    public static SystemStatusSource createLocalStoreProvider(DependencyContainer dependencyContainer) {
        return new SystemStatusSource(dependencyContainer.component.provideDeviceSource(), 5);
    }

    /**
     * Nothing is cached, so two calls give two separate instances.
     */
    public static SystemStatusSource createNotificationProvider(DependencyContainer dependencyContainer) {
        return new SystemStatusSource(dependencyContainer.component.provideDeviceSource(), 7);
    }

    /**
     * Wraps the component's remote source, not the device source, in a new PreferenceSyncer on
     * every call.
     */
    public static PreferenceSyncer createRepositoryProvider(DependencyContainer dependencyContainer) {
        return new PreferenceSyncer(dependencyContainer.component.provideRemoteSource());
    }

    /**
     * Returns a new SystemStatusSource over the device source on every call (the view models take one). The 19 is passed
     * through unchanged.
     */
    public static SystemStatusSource createUsageStatsProvider(DependencyContainer dependencyContainer) {
        return new SystemStatusSource(dependencyContainer.component.provideDeviceSource(), 19);
    }
}
