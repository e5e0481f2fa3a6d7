/*
 * Creates paging sources for usage chart rows and turns the stored category and period strings
 * back into their enums for those sources.
 */
package app.database.adapters

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.lock.model.Category
import app.model.Period

public class UsageReportDao(val database: RoomDatabase) {

    /**
     * Gets a paging source of usage chart data for the given query.
     * @return UsageReportPagingSource
     * */
    public fun getPagingSource(query: SimpleSQLiteQuery): UsageReportPagingSource =
        UsageReportPagingSource(query, this, database, arrayOf<String>("AdjustedUsageReportEntity"), 1)

    /**
     * Only these exact strings map to Category. Any other string, including one in different
     * letter case, throws IllegalArgumentException and aborts conversion of the page.
     */
    public fun parseReportType(value: String): Category = when (value) {
        "Usage" -> Category.Usage
        "ScreenUnlock" -> Category.ScreenUnlock
        "Frequency" -> Category.Frequency
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

    public fun parsePeriod(value: String): Period = when (value) {
        "Daily" -> Period.Daily
        "Weekly" -> Period.Weekly
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
}
