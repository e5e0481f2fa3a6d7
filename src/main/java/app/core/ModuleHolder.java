/*
 * Acts as the Hilt activity-retained component: it creates activity component builders from the
 * root component and itself, and returns a retained lifecycle from a DoubleCheck provider.
 * DoubleCheck lets the wrapped factory create its RetainedLifecycleImpl once and then returns that
 * same object on every later call. As a result, all activity components built from one holder get
 * one lifecycle.
 */
package app.core;

import app.builder.ActivityCBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ModuleHolder implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ModuleHolder self = this;
    public final AppComponent2 rootComponent;
    public final Provider<Object> instanceProvider;

    public ModuleHolder(AppComponent2 rootComponent) {
        this.rootComponent = rootComponent;
        this.instanceProvider = DoubleCheck.provider(new ProviderFactory());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(rootComponent, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because ProviderFactory returns a RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) instanceProvider.get();
    }
}
