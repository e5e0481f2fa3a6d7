package entrypoint

import android.os.Handler
import androidx.hilt.work.HiltWorkerFactory
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.DataStoreService
import app.source.DataSourceProvider
import app.ui.compose2.QualityTimeNotifier
import coil.ImageLoader
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.Executor
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * What the start-up initializers, the notification listener and the Glide module take from the
 * application's component (AppComponent2 implements it).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitializerEntryPoint {
    fun mainHandler(): Handler
    fun imageLoader(): dagger.Lazy<ImageLoader>
    fun workManagerSetup(): QualityTimeNotifier
    fun executor(): Executor
    fun applicationScope(): CoroutineScope
    fun hiltWorkerFactory(): HiltWorkerFactory
    fun scheduleSource(): DataSourceProvider
    fun alarmRepository(): AlarmRepository
    fun dataStoreService(): DataStoreService
    fun appInfoRepository(): AppInfoRepository

    /** The HTTP client Glide loads through. */
    val clockProvider: Provider<OkHttpClient>
}
