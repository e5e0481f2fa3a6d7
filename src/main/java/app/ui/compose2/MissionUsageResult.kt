package app.ui.compose2

/** The outcome of saving or ending a mission in the mission editor; a ContentResult means it is done. */
typealias MissionUsageResult = UiState
