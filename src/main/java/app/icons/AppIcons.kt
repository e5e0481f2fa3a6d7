package app.icons

import android.content.Context
import coil.request.ImageRequest

/**
 * The launcher icon of [packageName] for coil (the timeline's and the mission card's app icons); an app that is not
 * installed gives a request without data, which shows nothing. (app.util2.Validate.buildAppIconRequest, the first
 * commit's fuller request with its icon transformation, does not compile yet.)
 */
fun appIconRequest(context: Context, packageName: String?): ImageRequest =
    ImageRequest.Builder(context)
        .data(packageName?.let { runCatching { context.packageManager.getApplicationIcon(it) }.getOrNull() })
        .build()
