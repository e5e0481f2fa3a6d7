package app.lock.model

/**
 * What a usage alert counts, stored by name in usage_alert: one app's usage, the whole device's
 * usage, or screen unlocks.
 */
enum class AlertScope {
    APP,
    DEVICE,
    SCR_UNLOCKS,
}
