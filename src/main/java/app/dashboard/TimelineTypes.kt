package app.dashboard

import java.time.LocalDate

/** A day card's mission click (only today's card is clickable; missionItem hands its date). */
typealias OnRefresh = (LocalDate) -> Unit

/** An app row's click: package name and app name (AppClickHandler logs it and hands it on). */
typealias OnPageChanged = (String, String) -> Unit

/** A day's usage in whole minutes (the summary card compares the day with the day before). */
val app.model.TimelineData.durationMinutes: Long get() = totalUsage / 60_000
