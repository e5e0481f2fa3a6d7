package events

/**
 * Where the tracker sends its events: [host] is the tracker server's base URL.
 */
enum class ExecutionMode(val host: String) {
    // The setting qualitytime.server.url points it at a server on this machine.
    Default(System.getProperty("qualitytime.server.url") ?: "https://tracker.app.example/"),
}
