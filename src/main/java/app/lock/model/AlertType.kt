package app.lock.model

/**
 * Kind of a muted notification, stored as [value] in muted_notifications.type (the ordinal of the
 * old CALL, APP_NOTIFICATION type).
 */
enum class AlertType(val value: Int) {
    CALL(0),
    APP_NOTIFICATION(1);

    companion object {
        val byValue: Map<Int, AlertType> = entries.associateBy { it.value }
    }
}
