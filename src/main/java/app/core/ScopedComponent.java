package app.core;

public final class ScopedComponent implements w5.q_2, w5.t0_2, k6.b_2, n6.a_2 {
    public final AppComponent2 component;
    public final AppComponent appComponent;

    public ScopedComponent(AppComponent2 appComponent2, AppComponent appComponent) {
        this.component = appComponent2;
        this.appComponent = appComponent;
    }
}
