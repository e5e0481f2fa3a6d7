package app.util

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap

/** The launcher icon of packageName (the permitted-apps rows), or null when it is not installed. */
fun loadAppIcon(context: Context, packageName: String): ImageBitmap? =
    runCatching { context.packageManager.getApplicationIcon(packageName) }.getOrNull()?.toBitmap()?.asImageBitmap()
