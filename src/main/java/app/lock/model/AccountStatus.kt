package app.lock.model

/**
 * Range of a data export; CUSTOM takes its start and end from a date range picker.
 */
enum class AccountStatus {
    ENTIRE_HISTORY,
    CUSTOM,
    RESULT,
    PENDING,
    REJECTED,
}
