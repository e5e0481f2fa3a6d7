package app.viewmodel

import app.lock.model.Category
import app.model.Period

/** What a usage chart shows: one period (day or week) of one category. */
data class UsageQuery(val period: Period, val category: Category) {
    companion object {
        fun from(selection: Pair<Period, Category>) = UsageQuery(selection.first, selection.second)
    }
}

/** The paged usage of one app: the moment and the user's data it starts from, the query, the package. */
data class UsagePeriodTimeline(val time: Pair<Any?, java.time.ZonedDateTime>, val query: UsageQuery, val packageName: String)
