package app.inject

import entrypoint.InitializerEntryPoint

/** DeviceBootReceiver's injector (injectBootReceiver, beside the receiver). */
interface InjectorEntry

/** AlarmIntentReceiver's injector (injectAlarmReceiver, beside the receiver). */
interface InjectorAccess

/** The start-up initializers' entry point. */
interface EntryPoint : InitializerEntryPoint
