/*
 * Builds a HiltViewModelFactory for an activity. The activity is unwrapped through ReportUtils as
 * ActivityComponentEntry and used as an AppComponent. Its map, root component and module holder
 * then feed the new factory together with the given delegate, mirroring
 * HiltViewModelFactory.fromActivity.
 */
package app.di;

import app.core.AppComponent;
import app.core.LocalFileStore;
import app.events.ReportUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class ViewModelFactoryProvider {
    public static HiltViewModelFactory create(
            ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory
    ) {
        AppComponent component = (AppComponent) (ActivityComponentEntry) ReportUtils.unwrapComponent(activity, ActivityComponentEntry.class);
        return new HiltViewModelFactory(
                component.buildMap(),
                delegateFactory,
                new LocalFileStore(
                        component.rootComponent,
                        component.moduleHolder
                )
        );
    }
}
