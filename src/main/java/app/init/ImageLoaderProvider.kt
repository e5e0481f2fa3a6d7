/*
 * Exposes the initializer's image loader, calling get on its holder each time.
 */
package app.init

import app.image.cache.ImageLoader
import com.fenvarex.appdetox.qualitytime.initializer.CoilInitializer

internal class ImageLoaderProvider(private val initializer: CoilInitializer)
{
  fun getImageLoader(): ImageLoader = initializer.imageLoader.get()
}
