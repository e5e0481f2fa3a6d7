/*
 * Decodes a request by wrapping it in an ImageLoadJob with the store's handlers, target and
 * options, then executing it. Only whether a bitmap was given reaches the job, not the bitmap
 * itself.
 */
package app.image.cache

import android.graphics.Bitmap
import app.image.job.ImageLoadJob
import app.image.request.ImageRequest
import app.image.target.ImageTarget

internal suspend fun ImageCacheStore.decode(
    request: ImageRequest,
    owner: ImageTarget,
    options: ImageOptions,
    bitmap: Bitmap?
): ImageResult {
    val handlers = this.handlers
    val hasBitmap = bitmap != null
    val job = ImageLoadJob(request, handlers, 0, request, owner, options, hasBitmap)
    return job.execute(request)
}
