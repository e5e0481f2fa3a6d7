package app.inject

/** The data sources read the DI's lazy bindings (AppUsageMonitor's fields) under this name. */
typealias Provider<T> = dagger.Lazy<T>
