package app.model

/**
 * An entry of the muted-notifications list: a date header (DateKey) or a notification
 * (MutedNotificationKey), with a key unique in the list.
 */
sealed class BreakProfile {
    abstract val key: String
}
