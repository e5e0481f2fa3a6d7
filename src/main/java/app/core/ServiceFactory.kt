/*
 * Builds each app-wide object on request: get() switches on the integer id fixed at construction,
 * runs that branch, and casts the result to T, so ids 0 to 35 each pick one binding and any other
 * id throws AssertionError. Many branches fetch their inputs through the component's providers
 * (context module, application scope, IO executor, OkHttpClient, Moshi, Retrofit), so requesting
 * one object can build several others through the component first. Whether a result is reused
 * across calls depends on how the component wraps this provider. The OkHttpClient is taken through
 * DoubleCheck.lazy in the image-loader and Retrofit branches, so the client can be built later
 * than the object that needs it.
 */
package app.core

import android.app.AlarmManager
import android.app.usage.UsageStatsManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.PowerManager
import android.telecom.TelecomManager
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.room.Room

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

import com.squareup.moshi.Moshi
import com.squareup.moshi.addAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.fenvarex.appdetox.qualitytime.core.database.RankCriteriaDatabase
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.DeviceActivationResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.GetCommandsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.GetDailyAverageTimeInfoResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.GetDefaultRanksResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.NotifyIftttTriggerFiredResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.RestoreReportsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.RestoreUnlocksCountsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.UpdatedSettingsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.UserResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.ValidateAppVersionResponse

import dagger.internal.DoubleCheck
import dagger.internal.Provider

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.sync.Mutex

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import api.EntityThisMapper
import device.DeviceInfo
import app.device.UsageExporter
import app.device.UsageMonitor
import app.dao.MigrationStep
import com.facebook.login.LoginManager
import http.LazyCallFactory
import http.PerformanceCounter
import lambdas.ContextLambda
import app.lock.model.AuthProvider
import app.lock.model.UsageKind
import app.lock.model.YesNo
import app.lock.model.LicenseTier
import app.lock.model.BackupScope
import app.lock.model.AbortLevel
import app.model.ResponseBase
import app.network.ResultCallAdapterFactory
import app.json.PolymorphicRegistry
import app.datastore.actions.Settings
import androidx.datastore.core.CorruptionException
import app.scheduler.AlarmScheduler
import app.scheduler.ForegroundServiceController
import prefs.PreferencesMigrationLambda
import app.ui.compose2.QualityTimeNotifier
import service.AppNotifierHolder
import app.ui.compose2.LocaleRepository
import app.install.referrer.SessionRepository
import store.StoreHelper
import app.data5.SystemStatusSource
import app.data5.BreakRepository
import app.data5.DataStoreService
import app.data5.AppInfoRepository
import app.data5.DataStoreMapper
import app.scheduler.DashboardWidgetUpdater

// Creates the binding that [id] selects.
class ServiceFactory<T>(
  @JvmField val component: AppComponent2,
  private val id: Int
) : Provider<T> {
  // WorkerFactory reads the component under that name.
  private val graph get() = component

  /**
   * The reified addAdapter<T> extension used in the Moshi branch relies on typeOf, which the
   * standard library marks experimental, so the whole method opts in.
   */
  @OptIn(ExperimentalStdlibApi::class)
  @Suppress("UNCHECKED_CAST")
  override fun get(): T = when (id) {
    // getSystemService returns null when the device lacks the service; the !! turns that into a
    // NullPointerException when the binding is requested, not later at first use.
    0 -> {
      val context: Context = graph.applicationContextModule.provideContext()
      ContextCompat.getSystemService(context, TelephonyManager::class.java)!!
    }
    1 -> {
      val context: Context = graph.applicationContextModule.provideContext()
      ContextCompat.getSystemService(context, PowerManager::class.java)!!
    }
    2 -> {
      val context: Context = graph.applicationContextModule.provideContext()
      ContextCompat.getSystemService(context, UsageStatsManager::class.java)!!
    }
    3 -> {
      val context: Context = graph.applicationContextModule.provideContext()
      ContextCompat.getSystemService(context, TelecomManager::class.java)!!
    }
    4 -> UsageExporter(graph.applicationContextModule.provideContext())
    5 -> {
      val context: Context = graph.applicationContextModule.provideContext()
      ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!
    }
    6 -> DeviceInfo()
    7 -> {
      // Priority 0 is the default thread priority. The thread is a daemon so it never keeps the
      // process alive by itself, and it is started before its looper is read because
      // HandlerThread.getLooper returns null for a thread that isn't running.
      val thread = HandlerThread("ApplicationHandler", 0)
      thread.isDaemon = true
      thread.start()
      Handler(thread.looper)
    }
    // The handler and scope come through the component's providers, so this binding also triggers
    // whatever those providers build on first request.
    8 -> UsageMonitor(
      graph.applicationContextModule.provideContext(),
      graph.applicationHandlerProvider.get(),
      graph.applicationScopeProvider.get()
    )
    // SupervisorJob keeps one failed child from cancelling its siblings or the scope. Both
    // dispatchers share the ContinuationInterceptor key, so in the combined context the right-hand
    // Dispatchers.IO replaces Dispatchers.Default.
    9 -> CoroutineScope(SupervisorJob() + Dispatchers.Default + Dispatchers.IO)
    // Eleven ResponseBase subtypes are registered, each under its own label. The six enum adapters
    // map any value the enum doesn't know to its UNKNOWN constant instead of throwing during
    // parsing.
    10 -> Moshi.Builder()
      .add(
        PolymorphicRegistry.forBase(ResponseBase::class.java)
          .withSubtype(CommonResponse::class.java, "commonResponse")
          .withSubtype(DeviceActivationResponse::class.java, "deviceActivationResponse")
          .withSubtype(GetCommandsResponse::class.java, "getCommandsResponse")
          .withSubtype(GetDailyAverageTimeInfoResponse::class.java, "getDailyAverageTimeInfoResponse")
          .withSubtype(GetDefaultRanksResponse::class.java, "getDefaultRanksResponse")
          .withSubtype(NotifyIftttTriggerFiredResponse::class.java, "notifyIftttTriggerFiredResponse")
          .withSubtype(RestoreReportsResponse::class.java, "restoreReportsResponse")
          .withSubtype(RestoreUnlocksCountsResponse::class.java, "restoreUnlocksCountsResponse")
          .withSubtype(UpdatedSettingsResponse::class.java, "updatedSettingsResponse")
          .withSubtype(UserResponse::class.java, "userResponse")
          .withSubtype(ValidateAppVersionResponse::class.java, "validateAppVersionResponse")
      )
      .addAdapter<AuthProvider>(EnumJsonAdapter.create(AuthProvider::class.java).withUnknownFallback(AuthProvider.UNKNOWN))
      .addAdapter<AbortLevel>(EnumJsonAdapter.create(AbortLevel::class.java).withUnknownFallback(AbortLevel.UNKNOWN))
      .addAdapter<YesNo>(EnumJsonAdapter.create(YesNo::class.java).withUnknownFallback(YesNo.UNKNOWN))
      .addAdapter<UsageKind>(EnumJsonAdapter.create(UsageKind::class.java).withUnknownFallback(UsageKind.UNKNOWN))
      .addAdapter<LicenseTier>(EnumJsonAdapter.create(LicenseTier::class.java).withUnknownFallback(LicenseTier.UNKNOWN))
      .addAdapter<BackupScope>(EnumJsonAdapter.create(BackupScope::class.java).withUnknownFallback(BackupScope.UNKNOWN))
      .build()
    // DataStore allows only one active instance per file in a process, so callers must share the
    // store this branch returns rather than request a second one for the same file.
    11 -> {
      val context: Context = graph.applicationContextModule.provideContext()
      val preferencesContext: Context = graph.applicationContextModule.provideContext()
      // Legacy SharedPreferences keys moved into the DataStore on first access.
      val keys = setOf(
        "excluded_from_tracking_apps", "access_token", "core.device_uid",
        "daily_recap_enabled", "isDarkMode", "tracking_enabled", "tab_tutorial_passed",
        "sb_tutorial_passed", "tutorial_steps_passed", "lock_screen_shown_at_settings",
        "is_first_data_reload", "system.current_user", "last_self_lock_id",
        "last_take_a_break_time", "isLockScreenMode", "isNewSegment", "isIFTTTRequest"
      )
      // Only the keys in the set are copied. DataStore runs its migrations before the first read
      // of the store and skips them once they report nothing left to migrate.
      val migration = SharedPreferencesMigration(
        ContextLambda(preferencesContext, 3),
        keys,
        migrate = PreferencesMigrationLambda()
      )
      val serializer = StoreHelper()
      val coroutineScope = graph.applicationScopeProvider.get()
      // When the stored file can't be read, ReplaceFileCorruptionHandler writes the Settings value
      // this function returns in its place, so reads continue instead of failing with the
      // CorruptionException.
      @Suppress("UNCHECKED_CAST")
      val corruptionHandler = ReplaceFileCorruptionHandler(MigrationStep(4) as (CorruptionException) -> Settings)
      // The store's reads and writes run in the application scope, so cancelling that scope also
      // stops this store.
      DataStoreFactory.create(
        FileStorage(serializer, produceFile = ContextLambda(context, 2)),
        corruptionHandler,
        listOf(migration),
        coroutineScope
      )
    }
    12 -> AppNotifierHolder()
    13 -> {
      val executor = graph.ioExecutorProvider.get()
      // Query and transaction work both go to the shared IO executor. Multi-instance invalidation
      // lets observers in other processes that open the same file see changes made here.
      Room.databaseBuilder(
        graph.applicationContextModule.provideContext(),
        QualityTimeDatabase::class.java,
        "qtfs.db"
      )
        .addMigrations(
          QualityTimeDatabase.migration18To19,
          QualityTimeDatabase.migration21To22,
          QualityTimeDatabase.migration23To24,
          QualityTimeDatabase.migration25To26,
          QualityTimeDatabase.migration27To28,
          QualityTimeDatabase.migration28To29
        )
        .fallbackToDestructiveMigrationFrom(*(1..17).toList().toIntArray())
        .fallbackToDestructiveMigrationOnDowngrade()
        .setQueryExecutor(executor)
        .setTransactionExecutor(executor)
        .enableMultiInstanceInvalidation()
        .build()
    }
    // Wraps the IO dispatcher as a java.util.concurrent.Executor, so each Runnable passed to it
    // runs on the IO thread pool.
    14 -> Dispatchers.IO.asExecutor()
    15 -> {
      val executor = graph.ioExecutorProvider.get()
      // No migrations or destructive fallback are registered here, so Room throws when it opens a
      // file whose schema version differs from the one it expects.
      Room.databaseBuilder(
        graph.applicationContextModule.provideContext(),
        RankCriteriaDatabase::class.java,
        "rank-creteria-database"
      )
        .setQueryExecutor(executor)
        .setTransactionExecutor(executor)
        .enableMultiInstanceInvalidation()
        .build()
    }
    16 -> {
      // Connect, read and write each time out after two minutes. Proxy choice for every request
      // goes through the given selector.
      val httpClientOpts = OkHttpClient.Builder()
        .connectTimeout(2L, TimeUnit.MINUTES)
        .readTimeout(2L, TimeUnit.MINUTES)
        .writeTimeout(2L, TimeUnit.MINUTES)
        .proxySelector(PerformanceCounter(0))
        .build()
      httpClientOpts
    }
    17 -> run {
      val context: Context = graph.applicationContextModule.provideContext()
      // DoubleCheck.lazy calls the provider once on the first get() and caches the result, so the
      // client is only requested when the loader first needs the network.
      val httpClientOpts = DoubleCheck.lazy(graph.okHttpClientProvider)
      ImageLoader.Builder(context)
        .crossfade(100)
        .okHttpClient { httpClientOpts.get() }
        .components {
          // ImageDecoder handles animated images from API 28 on.
          if (Build.VERSION.SDK_INT >= 28) {
            // Below API 28 the branch falls back to the GIF-only decoder.
            add(ImageDecoderDecoder.Factory())
          } else {
            add(GifDecoder.Factory())
          }
        }
        .build()
    }
    18 -> QualityTimeNotifier(graph.applicationContextModule.provideContext())
    19 -> Dispatchers.Default.asExecutor()
    // Ids 20, 25 to 28 and 31 each build a WorkerFactory around this provider, differing only in
    // the second argument, 0 to 5.
    20 -> WorkerFactory(this, 0)
    // Retrofit builds a proxy implementing the interface, with Retrofit taken from the component's
    // provider.
    21 -> graph.retrofitProvider.get().create(EntityThisMapper::class.java)
    22 -> {
      val coroutineScope = graph.applicationScopeProvider.get()
      val executor = graph.ioExecutorProvider.get()
      val okHttpClient = DoubleCheck.lazy(graph.okHttpClientProvider)
      val moshi = DoubleCheck.lazy(graph.moshiProvider)
      // Converter order matters: Retrofit asks each factory in turn, the scalars factory claims
      // only strings, primitives and their boxes, and Moshi would accept any type, so it must come
      // after. Moshi is resolved right away by moshi.get(), while the OkHttpClient stays a Lazy
      // handed to LazyCallFactory.
      Retrofit.Builder()
        .callFactory(LazyCallFactory(okHttpClient, 0))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(moshi.get()))
        .addCallAdapterFactory(ResultCallAdapterFactory(coroutineScope))
        .validateEagerly(false)
        // A run or test on this machine sets qualitytime.server.url to the server stand-in.
        .baseUrl(System.getProperty("qualitytime.server.url") ?: "https://api-service.app.example")
        .callbackExecutor(executor)
        .build()
    }
    23 -> ForegroundServiceController(graph.applicationContextModule.provideContext(), graph.mainHandlerProvider.get())
    // The handler posts to the main thread, the same thread that handles UI events.
    24 -> Looper.getMainLooper().let { Handler(it) }
    25 -> WorkerFactory(this, 1)
    26 -> WorkerFactory(this, 2)
    27 -> WorkerFactory(this, 3)
    28 -> WorkerFactory(this, 4)
    29 -> {
      val context: Context = graph.applicationContextModule.provideContext()
      val serviceContext: Context = graph.applicationContextModule.provideContext()
      val manager = ContextCompat.getSystemService(serviceContext, AlarmManager::class.java)!!
      AlarmScheduler(context, manager)
    }
    30 -> {
      // The Facebook SDK's LoginManager.getInstance() makes its one shared instance on first use
      // (the decompiled copy of that singleton also set a `mode` field the SDK's class doesn't have).
      LoginManager.getInstance()
    }
    31 -> WorkerFactory(this, 5)
    // Each call creates a new unlocked Mutex, so callers share a lock only if they get the same
    // instance from the component.
    32 -> Mutex()
    33 -> {
      val context: Context = graph.applicationContextModule.provideContext()
      val serviceContext: Context = graph.applicationContextModule.provideContext()
      val manager = ContextCompat.getSystemService(serviceContext, AppWidgetManager::class.java)!!
      // The widget updater's break data comes from a BreakRepository wrapped around the
      // component's usage repository.
      DashboardWidgetUpdater(
        context,
        manager,
        graph.widgetDataSource(),
        BreakRepository(graph.usageRepository())
      )
    }
    // The three SystemStatusSource instances read the same storeHelper and differ only in their
    // second argument. The scope and DataStore come from the component rather than being built
    // here.
    34 -> LocaleRepository(
      AppInfoRepository(graph.appRepository(), 8),
      DataStoreService(graph.appRepository()),
      DataStoreMapper(graph.appRepository()),
      SystemStatusSource(graph.storeHelper(), 4),
      SystemStatusSource(graph.storeHelper(), 8),
      SystemStatusSource(graph.storeHelper(), 9),
      graph.applicationScopeProvider.get(),
      graph.provideDataStore()
    )
    35 -> SessionRepository(graph.applicationContextModule.provideContext(), graph.applicationScopeProvider.get())
    else -> throw AssertionError(id)
  } as T
}
