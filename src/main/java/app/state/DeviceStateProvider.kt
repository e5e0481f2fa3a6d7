package app.state

/** What the data sources read their device services and repositories from (the DI's TaggedHolder). */
interface DeviceStateProvider {
    val source: Any?
}
