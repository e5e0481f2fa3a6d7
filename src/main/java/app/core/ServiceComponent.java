package app.core;

import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    public final AppComponent2 component;

    public ServiceComponent(AppComponent2 appComponent2) {
        this.component = appComponent2;
    }
}
