package app.function

/** A no-argument callback whose result the caller may read. */
typealias ValueProvider = () -> Any?
