package app.model

/**
 * Which lock screen the lock-screen mode shows, from the stored LockScreenType.
 */
enum class LockScreenType {
    DEFAULT,
    BETA,
    UNKNOWN,
}
