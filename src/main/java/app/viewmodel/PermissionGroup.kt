package app.viewmodel

/**
 * The permission pages of the permission screen, in their order: usage access (the intro page),
 * the battery-optimisation exemption (the unlock info page) and notifications.
 */
enum class PermissionGroup {
    INTRO,
    UNLOCK_INFO,
    NOTIFICATION;

    companion object {
        /** Every group, in page order. */
        @JvmStatic
        fun all(): ArrayList<PermissionGroup> = ArrayList(entries)
    }
}
