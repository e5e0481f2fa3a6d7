package app.inject

import com.fenvarex.appdetox.qualitytimeforself.core.android.AlarmIntentReceiver
import com.fenvarex.appdetox.qualitytimeforself.core.android.DeviceBootReceiver
import entrypoint.InitializerEntryPoint

/** DeviceBootReceiver's injector. */
interface InjectorEntry {
    fun injectBootReceiver(receiver: DeviceBootReceiver)
}

/** AlarmIntentReceiver's injector. */
interface InjectorAccess {
    fun injectAlarmReceiver(receiver: AlarmIntentReceiver)
}

/** The start-up initializers' entry point. */
interface EntryPoint : InitializerEntryPoint
