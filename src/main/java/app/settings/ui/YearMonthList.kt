package app.settings.ui

/** The options of a settings dropdown (the export ranges, the file types): an enum's entries. */
typealias YearMonthList = kotlin.enums.EnumEntries<*>
