package app.viewmodel

/** The one event EventChannelViewModel sends: the permitted-apps screen asks to go back. */
data object PopBackStackEvent
