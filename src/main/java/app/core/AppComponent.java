package app.core;

public final class AppComponent implements ClearBreakTimeAction, ChooseLoginMethodCallback, LoginScreen, RouteMarker, PasswordChangeClickHandler, k6.a_2, k6.j, l6.i, n6.a_2 {
    public final AppComponent self = this;
    public final AppComponent2 rootComponent;
    public final ModuleHolder moduleHolder;

    public final o6.b_2 a() {
        J0.b_2.c(42, "expectedSize");
        D3.b_2 builder = new D3.b_2(42);
        int guard = StringCodec.guardValue;
        Boolean value = Boolean.TRUE;
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        builder.f("", value);
        t2.J_2 map = builder.b();
        return new o6.b_2(map);
    }

    public AppComponent(AppComponent2 rootComponent, ModuleHolder moduleHolder) {
        this.rootComponent = rootComponent;
        this.moduleHolder = moduleHolder;
    }
}
