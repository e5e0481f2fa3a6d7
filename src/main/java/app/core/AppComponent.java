/*
 * Acts as the Hilt activity-level component: it hands out the set of view-model classes it can
 * build, a builder for the view-model component and a builder for fragment components. Each of
 * these is made from the root component and module holder given to the constructor.
 * getHiltInternalFactoryFactory joins the key map and a new view-model builder into Hilt's default
 * factory. Nothing is cached, so every call builds a new map or builder.
 */
package app.core;

import app.builder.FragmentCBuilder;
import app.builder.ViewModelCBuilder;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

public final class AppComponent implements PlaceholderVmMixin, PhoneAuthVmMixin, SignInAuthVmMixin, AppSelectionVmMixin, PlaceholderLogMixin, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final AppComponent self = this;
    public final AppComponent2 rootComponent;
    public final ModuleHolder moduleHolder;

    // The view-model key set: each class the view-model component (DependencyContainer) builds.
    public final Map<Class<?>, Boolean> a() {
        // A new map is built on each call; null entries in VIEW_MODELS are skipped and a class
        // listed twice collapses to one key.
        Map<Class<?>, Boolean> map = new HashMap<>();
        for (Class<?> viewModelClass : DependencyContainer.VIEW_MODELS) {
            if (viewModelClass != null) map.put(viewModelClass, Boolean.TRUE);
        }
        return map;
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        return a();
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelCBuilder(rootComponent, moduleHolder);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // This calls a() again rather than reusing an earlier map, so both the key map and the
        // builder are made anew for each factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(a(), getViewModelComponentBuilder());
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Unlike the view-model builder, the fragment builder also receives this activity
        // component.
        return new FragmentCBuilder(rootComponent, moduleHolder, this);
    }

    public AppComponent(AppComponent2 rootComponent, ModuleHolder moduleHolder) {
        this.rootComponent = rootComponent;
        this.moduleHolder = moduleHolder;
    }
}
