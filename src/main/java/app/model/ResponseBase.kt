package app.model

/**
 * The envelope of every reply of the app's server: a code (10000 is success), a message, the
 * payload and extras (e.g. modification flags).
 */
interface ResponseBase<out T> {
    val code: Int
    val message: String?
    val additionalData: String?
    val data: T
    val extras: Any?
}
