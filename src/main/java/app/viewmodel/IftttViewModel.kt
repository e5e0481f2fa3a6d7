package app.viewmodel

/** The IFTTT screen's view model is the settings screen's (it holds the IFTTT end-request switch). */
typealias IftttViewModel = AlarmViewModel
