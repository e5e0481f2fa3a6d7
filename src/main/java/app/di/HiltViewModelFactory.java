/*
 * Sends each requested view model class to either an assisted factory or a fallback factory. The
 * keys of the provider map taken from the activity's component decide the route. A class found
 * among them goes to an AssistedViewModelFactory that shares the component's root and module
 * holder; every other class goes to the delegate factory.
 */
package app.di;

import app.core.AppComponent;
import app.core.LocalFileStore;
import app.events.ReportUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import java.util.Map;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    /**
     * AssistedViewModelFactory reads the creation callback from the extras under this exact
     * instance, so callers must store it under the same object.
     */
    public static final CreationKey CREATION_KEY = new CreationKey();
    public final Map viewModelProviders;
    public final ViewModelProvider.Factory fallbackFactory;
    public final AssistedViewModelFactory assistedFactory;

    public HiltViewModelFactory(
            Map viewModelProviders,
            ViewModelProvider.Factory factory,
            LocalFileStore dependencies
    ) {
        this.viewModelProviders = viewModelProviders;
        this.fallbackFactory = factory;
        assistedFactory = new AssistedViewModelFactory(dependencies);
    }

    public static HiltViewModelFactory fromActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        ActivityEntryPoint entryPoint = (ActivityEntryPoint) ReportUtils.unwrapComponent(activity, ActivityEntryPoint.class);
        AppComponent component = (AppComponent) ((ActivityEntryPoint) entryPoint);
        return new HiltViewModelFactory(component.buildMap(), delegateFactory, new LocalFileStore(component.rootComponent, component.moduleHolder));
    }

    @Override
    public final ViewModel create(Class tClass) {
        // Classes in the map need creation extras, so this extras-free overload refuses them
        // instead of passing them to the fallback.
        if (this.viewModelProviders.containsKey(tClass)) {
            this.assistedFactory.getClass();
            throw new UnsupportedOperationException(
                    "Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
        }
        return this.fallbackFactory.create(tClass);
    }

    @Override
    public final ViewModel create(Class tClass, MutableCreationExtras mutableCreationExtras) {
        if (this.viewModelProviders.containsKey(tClass)) {
            return this.assistedFactory.create(tClass, mutableCreationExtras);
        }
        return this.fallbackFactory.create(tClass, mutableCreationExtras);
    }
}
