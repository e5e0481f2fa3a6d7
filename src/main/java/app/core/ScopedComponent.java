/*
 * Acts as a Hilt fragment component that holds the root and activity components. Its view-model
 * factory is taken from the activity component, so fragments get the same set of view-model keys
 * and the same kind of view-model builder as their activity.
 */
package app.core;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class ScopedComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final AppComponent2 component;
    public final AppComponent appComponent;

    public ScopedComponent(AppComponent2 appComponent2, AppComponent appComponent) {
        this.component = appComponent2;
        this.appComponent = appComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return appComponent.getHiltInternalFactoryFactory();
    }
}
