package app.core

import androidx.compose.runtime.Composable

/** kind 0: the lock screen's home; any other kind: the deep-link graph on a transparent surface. */
class ScreenLambda(@JvmField val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> HomeScreen.HomeContent()
            else -> NavHostScreen.NavHostSurface()
        }
    }

    companion object {
        @JvmField val mainScreen = ScreenLambda(0)
        @JvmField val previewScreen = ScreenLambda(1)
    }
}
