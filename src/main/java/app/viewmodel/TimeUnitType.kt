package app.viewmodel

/** The login mission's time choice in its dialog: the fixed default time or a custom one. */
enum class TimeUnitType { Fixed, Custom }
