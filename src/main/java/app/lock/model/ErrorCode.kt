package app.lock.model

/**
 * Error codes of the app's server (10000 is success). A reply's code is reported by the name of
 * the entry with that [code]; a name that matches none reads as GENERAL_UNKNOWN_ERROR.
 */
enum class ErrorCode(val code: Int) {
    GENERAL_UNKNOWN_ERROR(10001),
}
