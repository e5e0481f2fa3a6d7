package app.ui.compose2

/** Starts QTService in the foreground and stops it (ForegroundServiceController). */
interface ComposeMarker {
    fun promoteToForeground()

    fun stopService()
}
