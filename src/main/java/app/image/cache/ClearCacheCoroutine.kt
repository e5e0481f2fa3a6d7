/*
 * Suspend shorthand that clears the store for a request, always passing 1 as clear's second
 * argument.
 */
package app.image.cache

import app.image.request.ImageRequest

suspend fun ImageCacheStore.clearCache(request: ImageRequest) = this.clear(request, 1)
