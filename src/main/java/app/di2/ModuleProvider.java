/*
 * Builds one of seven objects on demand, chosen by the switch index fixed at construction, and
 * returns it through Provider2.get. Providers keeps one shared instance per index, so callers
 * reach each object through those constants instead of by number. Apart from case 0, every call
 * constructs new objects and nothing is cached here.
 */
package app.di2;

import I7.I_2;
import I7.S_2;

import app.network.RetrofitBuilder;

import S4.C_2;

import app.json.PolymorphicRegistry;

import app.tracking.TrackingApi;

import app.data.HelperImpl;
import app.data.RepositoryImpl;
import app.data.ServiceImpl;

import app.proxy.ProxySelectorFactory;

import app.inject.Provider2;

import app.util.ContextGuard;

import app.analytics.AnalyticsService;

import com.fenbelio.mobiwards.tracker.data.remote.model.TrackingRequest;

import okhttp3.OkHttpClient;

public final class ModuleProvider implements Provider2 {
    public final int switchId;

    public ModuleProvider(int switchId) {
        this.switchId = switchId;
    }

    // switchId picks which binding is created.
    @Override // app.inject.Provider2
    public final Object get() {
        // Any switchId other than 0 to 5, including negatives, falls to the default branch and
        // yields a HelperImpl.
        switch (this.switchId) {
            case 0:
                return I_2.e(S_2.b);
            case 1:
                return new AnalyticsService();
            case 2:
                return new RepositoryImpl();
            case 3:
                return new ServiceImpl();
            case 4:
                RetrofitBuilder builder = new RetrofitBuilder(1);
                // Registers the TrackingApi subtypes for polymorphic handling, with Install tagged
                // "install" and Event tagged "event"; this is done before the builder is wrapped
                // in C_2.
                builder.addCallAdapterFactory(PolymorphicRegistry.forBase(TrackingApi.class).withSubtype(TrackingRequest.Install.class, "install")
                        .withSubtype(TrackingRequest.Event.class, "event"));
                return new C_2(builder);
            case 5:
                // Each call gets a fresh client with its own ProxySelectorFactory, and OkHttp
                // retries requests after connection failures.
                OkHttpClient client = new OkHttpClient.Builder().proxySelector(new ProxySelectorFactory(1)).retryOnConnectionFailure(true).build();
                ContextGuard.checkNotNull(client);
                return client;
            default:
                return new HelperImpl();
        }
    }
}
