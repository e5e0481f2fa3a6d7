package app.model.enums

/** The profile editor's name for a break profile's icon. */
typealias ProfileIcon = app.lock.model.IconType
