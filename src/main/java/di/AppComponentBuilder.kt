/*
 * Builds the tracker's objects around two inputs: the ScopeModule's scope and the Application that
 * AuthHolder holds. The data store, container and logger are each created once, on first use. The
 * adapter and Retrofit providers build a new object on every get. eventSourceProvider and
 * repositoryProvider instead return the shared container's store and the single EventBridge.
 */
package di

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.core.AppLogger
import app.datastore.flow.DataStoreHolder
import app.di.ServiceContainer
import app.events.EventRecord
import app.network.ResultCallAdapterFactory
import app.tracking.TrackingApi
import com.fenbelio.mobiwards.tracker.data.remote.model.TrackingRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import events.EventBridge
import javax.inject.Provider
import modules.AuthHolder
import okhttp3.OkHttpClient
import presentation.ScopeModule
import retrofit2.Retrofit

/**
 * The tracker's component graph, built once by QualityTimeApplication: its data store, its
 * container and logger, and the providers of the request store's sources, the sender's Retrofit
 * builder and the log.
 */
class AppComponentBuilder(private val scopeModule: ScopeModule, private val authHolder: AuthHolder) {
    /**
     * Read on each access, so authHolder.application must be set before the first lazy value is
     * built; otherwise checkNotNull throws IllegalStateException.
     */
    private val application: Application get() = checkNotNull(authHolder.application)
    private val log = EventBridge()

    /**
     * DataStore allows only one instance per file in a process; by lazy keeps it to one.
     */
    private val dataStore: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create(scope = scopeModule.scope) {
            application.preferencesDataStoreFile("mobiwards")
        }
    }

    /**
     * The Provider wraps the lazy property, so the data store is created only when the holder
     * first asks for it.
     */
    private val container by lazy { ServiceContainer(application, DataStoreHolder(Provider { dataStore })) }
    private val logger by lazy { AppLogger(application, scopeModule.scope, log) }

    fun serviceContainer(): ServiceContainer = container

    fun localStore(): AppLogger = logger

    @JvmField
    val eventSourceProvider: Provider<DataStoreHolder> = Provider { container.dataStore }

    /** Kept requests are JSON, tagged "install" or "event". */
    @JvmField
    val paramSourceProvider: Provider<JsonAdapter<EventRecord>> = Provider {
        // The JSON object's "type" field selects the subtype: "install" reads as
        // TrackingRequest.Install and "event" as TrackingRequest.Event; any other label fails to
        // parse.
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(TrackingApi::class.java, "type")
                    .withSubtype(TrackingRequest.Install::class.java, "install")
                    .withSubtype(TrackingRequest.Event::class.java, "event")
            )
            .build()
            .adapter(TrackingApi::class.java)
    }

    @JvmField
    val helperProvider: Provider<Retrofit.Builder> = Provider {
        // No base URL or converter is set here; each get returns a fresh builder whose new
        // OkHttpClient retries on connection failure.
        Retrofit.Builder()
            .client(OkHttpClient.Builder().retryOnConnectionFailure(true).build())
            .addCallAdapterFactory(ResultCallAdapterFactory(scopeModule.scope))
    }

    /**
     * Always hands out the one EventBridge that the logger also writes to.
     */
    @JvmField
    val repositoryProvider: Provider<EventBridge> = Provider { log }
}
