package app.lock.model

/**
 * Usage statistic shown by a chart, stored by name; ordinals 0 usage, 1 frequency, 2 unlocks.
 */
enum class Category {
    Usage,
    Frequency,
    ScreenUnlock,
}
