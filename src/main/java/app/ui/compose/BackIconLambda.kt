package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The class holds no state, so the one shared instance serves every caller. ArrowBackKt.a() is
 * called once for each of the first two arguments.
 */
class BackIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, Icons.AutoMirrored.Filled.ArrowBack.name)
    }

    companion object {
        @JvmField
        val instance = BackIconLambda()
    }
}
