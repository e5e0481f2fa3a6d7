package base.app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The older app's remote configuration, set when that app starts it. */
object RemoteConfigHolder {
    lateinit var remoteConfig: FirebaseRemoteConfig
}
