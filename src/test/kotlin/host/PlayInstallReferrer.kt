package host

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.robolectric.Shadows.shadowOf

/**
 * The host's part a device with the Play Store has: Play's install-referrer service, which answers
 * the app's InstallReferrerClient with the referrer of the link the app was installed from
 * ([referrer], a query string such as `click_id=c1&event_id=0&user_id=u1`), and the times of the
 * click and the install.
 */
fun givePlayInstallReferrer(app: Application, referrer: String, clickSeconds: Long = 1_000L, installSeconds: Long = 1_060L) {
    val play = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
    val packages = shadowOf(app.packageManager)
    // the Play Store, at a version that serves the install referrer (8.3.73 or later)
    packages.installPackage(PackageInfo().apply {
        packageName = play.packageName
        applicationInfo = ApplicationInfo().apply { packageName = play.packageName }
        @Suppress("DEPRECATION")
        versionCode = 80837300
        longVersionCode = 80837300L
    })
    packages.addServiceIfNotPresent(play)
    packages.addIntentFilterForService(play, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(play), play,
        object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle): Bundle = Bundle().apply {
                putString("install_referrer", referrer)
                putLong("referrer_click_timestamp_seconds", clickSeconds)
                putLong("install_begin_timestamp_seconds", installSeconds)
                putLong("referrer_click_timestamp_server_seconds", clickSeconds)
                putLong("install_begin_timestamp_server_seconds", installSeconds)
                putBoolean("google_play_instant", false)
                putString("install_version", "4.1.9")
            }
        })
}
