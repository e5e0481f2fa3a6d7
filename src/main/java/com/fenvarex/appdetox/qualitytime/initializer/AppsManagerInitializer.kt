/*
 * Runs after the WorkManager initializer, which it declares as its dependency. It then defers
 * initAppsManager onto the handler supplied by the Hilt entry point, so the call runs in a later
 * message on that handler rather than inside create.
 */
package com.fenvarex.appdetox.qualitytime.initializer

import android.content.Context
import android.os.Handler
import androidx.compose.runtime.internal.StabilityInferred
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import entrypoint.InitializerEntryPoint

@StabilityInferred(parameters = 0)
class AppsManagerInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(WorkManagerInitializer::class.java)

    override fun create(context: Context) {
        val appContext = context.applicationContext
        checkNotNull(appContext) { "applicationContext was not found in InitializerEntryPoint" }
        val appComponent = EntryPoints
            .get(appContext, InitializerEntryPoint::class.java)
        val handler: Handler = appComponent.mainHandler()
        handler.post { initAppsManager(context) }
    }
}
