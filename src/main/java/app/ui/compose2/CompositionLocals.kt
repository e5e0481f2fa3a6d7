package app.ui.compose2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

object CompositionLocals {
    /** The activity that hosts the composition; a read without a provider fails at once. */
    val LocalActivity = compositionLocalOf<ComponentActivity> { error("CompositionLocal LocalActivity not present") }

    /** True while the app is still loading behind its splash screen. */
    val LocalIsLoading = compositionLocalOf { false }

    // Changing a static local's provided value recomposes the whole providing subtree, not
    // only its readers. Each local has its own provider instance.
    val LocalTimeFormat = staticCompositionLocalOf<Any> { error("CompositionLocal LocalTimeFormat not present") }
}
