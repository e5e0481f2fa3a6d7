/*
 * Hands Coil a factory that returns the Hilt-provided image loader, so Coil only asks for it on
 * first use. imageLoader must be assigned before setImageLoader, because the inner factory reads
 * that field. dagger's Lazy builds the loader on the first get and returns that same instance
 * afterwards.
 */
package com.fenvarex.appdetox.qualitytime.initializer

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.startup.Initializer
import coil.Coil
import coil.ImageLoader
import coil.ImageLoaderFactory
import dagger.Lazy as DaggerLazy
import dagger.hilt.EntryPoints
import entrypoint.InitializerEntryPoint

@StabilityInferred(parameters = 0)
class CoilInitializer : Initializer<Unit> {

    lateinit var imageLoader: DaggerLazy<ImageLoader>

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    override fun create(context: Context) {
        val appContext = context.applicationContext
        checkNotNull(appContext) { "applicationContext was not found in InitializerEntryPoint" }

        val appComponent = EntryPoints
            .get(appContext, InitializerEntryPoint::class.java)

        imageLoader = appComponent.imageLoader()
        val imageLoaderProvider = ImageLoaderProvider()
        Coil.setImageLoader(imageLoaderProvider)
    }

    /**
     * Inner so that it can read the outer imageLoader field.
     */
    @StabilityInferred(parameters = 0)
    private inner class ImageLoaderProvider : ImageLoaderFactory {

        override fun newImageLoader(): ImageLoader = imageLoader.get()
    }
}
