package app.usage.model

typealias YearMonthList = app.settings.ui.YearMonthList
