/*
 * Installs FatalExceptionHandler as the process-wide default, used by any thread without its own
 * handler; whatever default was set before is replaced, not kept.
 */
package com.fenvarex.appdetox.qualitytime.initializer

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.startup.Initializer
import app.init.FatalExceptionHandler

@StabilityInferred(parameters = 0)
class ThreadUncaughtExceptionHandlerInitializer : Initializer<Unit> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    override fun create(context: Context) {
        Thread.setDefaultUncaughtExceptionHandler(FatalExceptionHandler())
    }
}
