package app.action

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The top bar's navigation icon (kind 0): a back arrow that runs onBack. TopAppBarContent (Java) hands it to
 * ComposableLambdaKt as a (Composer, changed) content lambda (a Function2).
 */
class ErrorContent(val onBack: () -> Unit, val kind: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, Icons.AutoMirrored.Filled.ArrowBack.name)
        }
    }

    // The compiler wraps the capturing lambda in a ComposableLambda, which runs it with a composer.
    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(composer, changed)
    }
}
