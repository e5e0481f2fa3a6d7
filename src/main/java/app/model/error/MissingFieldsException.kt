/*
 * Exception that carries the names of missing fields, plus a message and cause.
 */
package app.model.error

class MissingFieldsException(
    missingFields: ArrayList<String>,
    message: String?,
    cause: MissingFieldsException?
) : BaseAppException(
    message,
    cause
) {
    val missingFields: List<String> = missingFields
}
