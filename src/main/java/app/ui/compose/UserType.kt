package app.ui.compose

typealias UserType = app.lock.model.LicenseTier
