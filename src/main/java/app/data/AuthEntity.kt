package app.data

/**
 * The account being signed up, as the register screen watches it: its status, and what to do
 * when the status changes.
 */
interface AuthEntity {
    val status: Any?

    fun onStatusChanged()
}
