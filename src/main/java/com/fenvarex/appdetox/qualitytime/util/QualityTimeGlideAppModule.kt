/*
 * Glide app module found through @GlideModule. b edits the map at builder.b.b, keeping the entry
 * keyed by c_2's class only on API 29 and newer. A resolves InitializerEntryPoint from the
 * application context, keeps a lazy clockProvider handle and registers a ProvidingFactory.
 */
package com.fenvarex.appdetox.qualitytime.util

import J0.b_2
import accessors.DurationFormatter
import android.content.Context
import android.os.Build
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.c_2
import com.bumptech.glide.e
import com.bumptech.glide.j
import entrypoint.InitializerEntryPoint
import factories.CallFactoryFactory
import inject.DaggerLazy
import injection.Provider
import loader.ProvidingFactory
import java.util.HashMap

@GlideModule
class QualityTimeGlideAppModule : b_2() {
    /**
     * This field is set only inside A, so reading it earlier throws.
     */
    lateinit var appComponent: DaggerLazy<*>

    override fun b(context: Context, builder: e) {
        val experiment = c_2(0)
        // Build.VERSION_CODES.Q is API level 29, so older devices take the removal branch.
        val enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        val experiments = builder.b.b as HashMap<Any, Any>
        if (enabled) {
            experiments[c_2::class.java] = experiment
        } else {
            experiments.remove(c_2::class.java)
        }
    }

    override fun A(context: Context, glide: com.bumptech.glide.b_2, registry: j) {
        // The call throws IllegalStateException when there is no application context or when the
        // entry-point lookup returns null.
        val entryPointProvider =
            context.applicationContext?.let { DurationFormatter.get(it, InitializerEntryPoint::class.java) }
                ?: throw IllegalStateException("applicationContext was not found in InitializerEntryPoint")

        appComponent = Provider.lazy(entryPointProvider.clockProvider)
        registry.j(ProvidingFactory(CallFactoryFactory(this, 2)))
    }
}
