package image

import android.content.Context
import coil.request.ImageRequest

/** Builds the Coil request of an onboarding image: the data set (a drawable id), Coil's defaults for the rest. */
class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null

    /** The pages call one of these before build(); nothing beyond Coil's defaults is set. */
    fun prepare() = Unit

    fun applyDefaults() = Unit

    fun build(): ImageRequest = ImageRequest.Builder(context).data(data).build()
}
