/*
 * Acts as the Hilt service component that also serves as QTServiceInjector, holding only the root
 * component and declaring no methods of its own.
 */
package app.core;

import com.fenvarex.appdetox.qualitytimeforself.service.QTServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, QTServiceInjector, GeneratedComponent {
    public final AppComponent2 component;

    public ServiceComponent(AppComponent2 appComponent2) {
        this.component = appComponent2;
    }

    // QTService's injector (injectQTService) stands beside the service: QTServiceInjection.kt.
}
