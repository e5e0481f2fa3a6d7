package app.lock.model

/**
 * File format of a data export; the name is shown as is.
 */
enum class ExportType {
    XLS,
    CSV,
}
