package app.navigation

import navigation.EmptyScreen

/** The main graph's screens by role. */
internal object Screen {
    /** The main graph starts at EmptyScreen. */
    val startDestination = EmptyScreen
}
