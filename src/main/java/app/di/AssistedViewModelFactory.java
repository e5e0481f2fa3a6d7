/*
 * Creates view models for classes that HiltViewModelFactory routes here, drawing them from a new
 * dependency container on each call. Each call builds that container from the stored root
 * component and module holder plus a SavedStateHandle made from the creation extras. It then fills
 * a 42-entry map from class-name strings to providers. A model comes either from the matching
 * provider or, when the class has an assisted lookup entry, from the creation callback stored in
 * the extras under HiltViewModelFactory.CREATION_KEY. The checks throw when both sources or
 * neither are present. A closeable bound to a fresh DisposableCloser is then attached to the
 * returned model.
 */
package app.di;

import app.core.AppComponent2;
import app.core.DependencyContainer;
import app.core.LocalFileStore;
import app.core.ModuleHolder;
import app.core.StringCodec;
import app.events.ReportUtils;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import java.io.Closeable;
import java.util.LinkedHashSet;

import t2.J_2;

public final class AssistedViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Holds the root component and module holder that every container built in create reuses.
     */
    public final LocalFileStore dependencies;

    public AssistedViewModelFactory(LocalFileStore dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final ViewModel create(
            Class modelClass,
            MutableCreationExtras creationExtras
    ) {

        DisposableCloser disposableCloser = new DisposableCloser();
        LocalFileStore dependencies = this.dependencies;
        // Built from the extras on every call, so each created model gets its own handle inside
        // its own container.
        SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(creationExtras);

        DependencyContainer container = new DependencyContainer(
                (AppComponent2) dependencies.rootComponent,
                (ModuleHolder) dependencies.moduleHolder,
                handle
        );
        // The container is unwrapped through ReportUtils as ViewModelMapsEntry, and its provider
        // fields fill the map below.
        DependencyContainer entry = (DependencyContainer) (ViewModelMapsEntry) ReportUtils.unwrapComponent(
                container, ViewModelMapsEntry.class);

        // View model providers keyed by view model class name
        J0.b_2.c(42, "expectedSize");
        // Sized for the 42 entries added below. Keys are class-name strings, so the lookup has to
        // use Class.getName rather than the Class object.
        D3.b_2 providersBuilder = new D3.b_2(42);
        int codecValue = StringCodec.VALUE;
        providersBuilder.f("X5.b", entry.x5bProvider);
        providersBuilder.f("X5.s", entry.x5sProvider);
        providersBuilder.f("X5.t", entry.x5tProvider);
        providersBuilder.f("X5.w", entry.x5wProvider);
        providersBuilder.f("X5.N", entry.x5NProvider);
        providersBuilder.f("X5.O", entry.x5OProvider);
        providersBuilder.f("X5.S", entry.x5SProvider);
        providersBuilder.f("X5.Z", entry.x5ZProvider);
        providersBuilder.f("X5.g0", entry.x5g0Provider);
        providersBuilder.f("X5.p0", entry.x5p0Provider);
        providersBuilder.f("X5.w0", entry.x5w0Provider);
        providersBuilder.f("X5.A0", entry.x5A0Provider);
        providersBuilder.f("X5.C0", entry.x5C0Provider);
        providersBuilder.f("X5.E0", entry.x5E0Provider);
        providersBuilder.f("X5.I0", entry.x5I0Provider);
        providersBuilder.f("X5.L0", entry.x5L0Provider);
        providersBuilder.f("X5.f1", entry.x5f1Provider);
        providersBuilder.f("X5.j1", entry.x5j1Provider);
        providersBuilder.f("X5.r1", entry.x5r1Provider);
        providersBuilder.f("X5.E1", entry.x5E1Provider);
        providersBuilder.f("X5.K1", entry.x5K1Provider);
        providersBuilder.f("X5.N1", entry.x5N1Provider);
        providersBuilder.f("X5.S1", entry.x5S1Provider);
        providersBuilder.f("X5.b2", entry.x5b2Provider);
        providersBuilder.f("X5.h2", entry.x5h2Provider);
        providersBuilder.f("X5.s2", entry.x5s2Provider);
        providersBuilder.f("X5.B2", entry.x5B2Provider);
        providersBuilder.f("X5.E2", entry.x5E2Provider);
        providersBuilder.f("X5.I2", entry.x5I2Provider);
        providersBuilder.f("X5.M2", entry.x5M2Provider);
        providersBuilder.f("X5.Q2", entry.x5Q2Provider);
        providersBuilder.f("X5.V2", entry.x5V2Provider);
        providersBuilder.f("X5.W2", entry.x5W2Provider);
        providersBuilder.f("X5.g3", entry.x5g3Provider);
        providersBuilder.f("X5.i3", entry.x5i3Provider);
        providersBuilder.f("X5.m3", entry.x5m3Provider);
        providersBuilder.f("X5.F3", entry.x5F3Provider);
        providersBuilder.f("X5.S3", entry.x5S3Provider);
        providersBuilder.f("X5.Z3", entry.x5Z3Provider);
        providersBuilder.f("X5.m4", entry.x5m4Provider);
        providersBuilder.f("X5.s4", entry.x5s4Provider);
        providersBuilder.f("X5.A4", entry.x5A4Provider);

        // Null when the name is not a key, for example for any class outside the 42 X5 names
        // listed above.
        W6.a_2 provider = (W6.a_2) providersBuilder.b().get(modelClass.getName());

        CreationKey creationKey = HiltViewModelFactory.CREATION_KEY;
        // Null if the caller stored no callback under the shared key.
        u7.c_2 creationCallback = (u7.c_2) creationExtras.a.get(creationKey);

        ((ViewModelMapsEntry) ReportUtils.unwrapComponent(container, ViewModelMapsEntry.class)).getClass();

        ViewModel viewModel;
        // A non-null result selects the assisted branch. The two branches demand exactly one
        // source for the model: a map provider or a creation callback.
        Object assisted = J_2.g.get(modelClass);

        if (assisted == null) {
            // Without an assisted entry, a supplied callback has no use, so its presence is
            // reported as an error.
            if (creationCallback != null) {
                throw new IllegalStateException("Found creation callback but class " + modelClass.getName()
                        + " does not have an assisted factory specified in @"
                        + "HiltViewModel"
                        + ".");
            }
            // The class reached this factory, but its name has no entry in the provider map.
            if (provider == null) {
                throw new IllegalStateException("Expected the @"
                        + "HiltViewModel"
                        + "-annotated class " + modelClass.getName()
                        + " to be available in the multi-binding of @"
                        + "HiltViewModelMap"
                        + " but none was found.");
            }

            viewModel = (ViewModel) provider.get();
        } else {

            // A class found in both the provider map and the assisted lookup is treated as a
            // broken setup and raises AssertionError.
            if (provider != null) {
                throw new AssertionError("Found the @"
                        + "HiltViewModel"
                        + "-annotated class " + modelClass.getName()
                        + " in both the multi-bindings of @"
                        + "HiltViewModelMap"
                        + " and @"
                        + "HiltViewModelAssistedMap"
                        + ".");
            }
            // The assisted path cannot build anything without the callback, which receives the
            // lookup result and returns the model.
            if (creationCallback == null) {
                throw new IllegalStateException("Found @"
                        + "HiltViewModel"
                        + "-annotated class " + modelClass.getName()
                        + " using @AssistedInject but no creation callback was provided in CreationExtras.");
            }

            viewModel = (ViewModel) creationCallback.invoke(assisted);
        }

        // A method reference, so closeAll runs only when the model later invokes the closeable.
        Closeable closeable = disposableCloser::closeAll;
        // If flag c is set, the closeable goes straight to ViewModel.b. Otherwise it joins the
        // model's set under that set's lock, and is dropped when the set is null.
        if (viewModel.c) {
            ViewModel.b(closeable);
        } else {
            LinkedHashSet linkedHashSet = viewModel.b;
            if (linkedHashSet != null) {
                synchronized (linkedHashSet) {
                    viewModel.b.add(closeable);
                }
            }
        }

        return viewModel;
    }
}
