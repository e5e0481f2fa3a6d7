package app.model

/** The name the muted-notification list's swipeable row gives its entry. */
typealias BreakListItem = MutedNotificationKey
