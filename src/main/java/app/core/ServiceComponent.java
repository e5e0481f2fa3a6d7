package app.core;

public final class ServiceComponent implements b6.b_2, app.service.tasks.A0_2, n6.a_2 {
    public final AppComponent2 component;

    public ServiceComponent(AppComponent2 appComponent2) {
        this.component = appComponent2;
    }
}
