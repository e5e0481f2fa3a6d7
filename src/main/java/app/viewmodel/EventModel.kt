package app.viewmodel

/** MissionClickHandler's name for the summary kinds SettingsViewModel2.generateSummary takes. */
typealias EventModel = SummaryType
