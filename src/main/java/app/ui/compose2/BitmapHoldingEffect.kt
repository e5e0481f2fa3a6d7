package app.ui.compose2

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine's result is the bitmap itself, not Unit. The body never suspends.
 */
class BitmapHoldingEffect(val bitmap: Bitmap) : suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        return this.bitmap
    }
}
