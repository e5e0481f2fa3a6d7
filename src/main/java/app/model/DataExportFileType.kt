package app.model

/** The export form names the file format of a data export DataExportFileType. */
typealias DataExportFileType = app.lock.model.ExportType
