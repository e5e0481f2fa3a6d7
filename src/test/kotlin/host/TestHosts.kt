package host

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import api.EntityThisMapper
import app.core.AppComponent2
import app.data5.SellaRelDao
import app.lock.model.AuthProvider
import app.lock.model.LockType
import app.model.ImmediateLock
import app.model.Lock
import app.model.SellaRel
import app.model.TimestampHolder
import app.network.ResultCallAdapterFactory
import app.network.calls.QualityTimeApiClient
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceRegistrationRequest
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.squareup.moshi.Moshi
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import server.QualityTimeServer

// What the tests' host does before a test: the parts of a device and its apps that a test needs.

/** The compose test host activity isn't in the app's manifest: it is registered (then [before] runs) before [rule] starts it. */
fun withHostActivity(rule: TestRule, before: () -> Unit = {}): RuleChain = runBefore(rule) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    addLauncherActivity(app, ComponentName(app, ComponentActivity::class.java))
    before()
}

/** Runs [before] ahead of [rule] (an activity rule starts its activity as it begins). */
fun runBefore(rule: TestRule, before: () -> Unit): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() = before()
}).around(rule)

/** Installs apps (package name to label) with a launcher activity each, as the app pickers list them. */
fun installLaunchableApps(context: Context, vararg apps: Pair<String, String>) {
    for ((name, label) in apps) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = label }
        })
        addLauncherActivity(context, ComponentName(name, "$name.Main"))
    }
}

private fun addLauncherActivity(context: Context, component: ComponentName) {
    val packages = shadowOf(context.packageManager)
    packages.addActivityIfNotPresent(component)
    packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}

/** A Firebase app for the analytics calls, kept on this machine, when none is running. */
fun startFirebase(context: Context) {
    if (FirebaseApp.getApps(context).isEmpty()) {
        FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build(),
        )
    }
}

/** The app's server client on [server], with the converters and call adapter of the app's Retrofit. */
fun apiClient(server: QualityTimeServer) = QualityTimeApiClient(Provider {
    Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(ResultCallAdapterFactory(null)).baseUrl(server.url).build()
        .create(EntityThisMapper::class.java)
})

/** Registers an e-mail account (password "pw") from [device] and gives its access token. */
suspend fun QualityTimeApiClient.registerEmail(email: String, device: String = "device-1"): String =
    registerDevice(DeviceRegistrationRequest(email, 1990, "F", "Ann", "Y", device, "Pixel",
        "184", "4.1.9", AuthProvider.EMAIL, email, "pw", "DE", "DE", "de", "de")).getOrThrow().accessToken

/** A 30-minute break running from now on [profile] (saved as the default profile), as the break screen and the alarms record it; its lock's id. */
fun AppComponent2.runningBreak(profile: SellaRel): Long = runBlocking {
    val profiles = SellaRelDao(provideDataSourceProvider())
    profiles.saveSellaRel(profile)
    val saved = profiles.getDefaultSellaRel().first()
    val id = provideAlarmRepository5().insert(
        ImmediateLock(Lock(null, LockType.IMMEDIATE_LOCK, "", null, true, saved.id, -1L), 1_800_000L))
    provideAppInfoRepository13().save(TimestampHolder(id, 1_800_000L, System.currentTimeMillis(), 0, 0))
    id
}
