package events

/**
 * Where the tracker sends its events: [host] is the tracker server's base URL.
 */
enum class ExecutionMode {
    Default;

    // The setting qualitytime.server.url points it at a server on this machine.
    val host: String get() = System.getProperty("qualitytime.server.url") ?: "https://tracker.app.example/"
}
