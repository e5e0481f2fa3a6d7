package app.settings.ui

/** The settings rows' callbacks and state getters: a no-argument function whose value the row reads or drops. */
typealias ValueProvider = () -> Any?
