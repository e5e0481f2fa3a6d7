package app.core;

public final class ModuleHolder implements l6.a_2, l6.f, n6.a_2 {
    public final ModuleHolder self = this;
    public final AppComponent2 rootComponent;
    public final o6.c_2 instanceProvider;

    public ModuleHolder(AppComponent2 rootComponent) {
        this.rootComponent = rootComponent;
        this.instanceProvider = o6.a_2.b(new ProviderFactory());
    }
}
