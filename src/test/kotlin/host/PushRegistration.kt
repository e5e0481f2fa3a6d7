package host

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The host's part a device with Play services has: the app's push (FCM) registration. Google's servers can't be had
 * here, so [token] goes into firebase-messaging's own token store (the one getToken() reads), fresh for this app
 * version: getToken() then answers with it.
 */
fun givePushToken(app: Application, token: String) {
    val options = FirebaseApp.getInstance().options
    val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
        .apply { isAccessible = true }.invoke(null, app)
    @Suppress("DEPRECATION")
    store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
        .apply { isAccessible = true }.invoke(store, "", options.gcmSenderId ?: options.applicationId.split(":")[1], token,
            app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString())
}
