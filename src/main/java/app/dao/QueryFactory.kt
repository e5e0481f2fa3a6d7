/*
 * Creates Paging sources over usage-report data for a raw SQL string, choosing among several
 * DAO-backed constructions by an integer kind. Each invoke looks up QualityTimeDatabase through
 * owner.qualityTimeDatabase. It wraps the string in a SimpleSQLiteQuery with no bind arguments, so
 * the string must hold a complete statement. Because it is a function type, an instance can serve
 * as the factory that Pager calls for a fresh PagingSource after each invalidation.
 */
package app.dao

import androidx.paging.PagingSource
import androidx.sqlite.db.SimpleSQLiteQuery
import app.database.adapters.UsageReportPagingSource
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase

class QueryFactory(
    private val owner: UsageRepository,
    private val query: String,
    private val kind: Int
) : () -> PagingSource<Int, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): PagingSource<Int, Any> {
        // Kinds 0, 2, 3 and 8 use createUsageReportQuery, while 1, 4, 5 and 7 use getPagingSource.
        // Kinds 6 and 9 build a UsageReportPagingSource tied to screen_unlock_count. Any other
        // kind gets a RoomRowsPagingSource over two tables.
        val result: Any = when (kind) {
            0 -> (owner.qualityTimeDatabase.get() as QualityTimeDatabase)
                .usageReportQueryFactory()
                .createUsageReportQuery(SimpleSQLiteQuery(query))
            1 -> (owner.qualityTimeDatabase.get() as QualityTimeDatabase)
                .usageReportDao()
                .getPagingSource(SimpleSQLiteQuery(query))
            2 -> (owner.qualityTimeDatabase.get() as QualityTimeDatabase)
                .usageReportQueryFactory()
                .createUsageReportQuery(SimpleSQLiteQuery(query))
            3 -> (owner.qualityTimeDatabase.get() as QualityTimeDatabase)
                .usageReportQueryFactory()
                .createUsageReportQuery(SimpleSQLiteQuery(query))
            4 -> (owner.qualityTimeDatabase.get() as QualityTimeDatabase)
                .usageReportDao()
                .getPagingSource(SimpleSQLiteQuery(query))
            5 -> (owner.qualityTimeDatabase.get() as QualityTimeDatabase)
                .usageReportDao()
                .getPagingSource(SimpleSQLiteQuery(query))
            6 -> {
                val dao = (owner.qualityTimeDatabase.get() as QualityTimeDatabase).usageReportDao()
                UsageReportPagingSource(
                    SimpleSQLiteQuery(query),
                    dao,
                    dao.database,
                    arrayOf("screen_unlock_count"),
                    0
                )
            }
            7 -> (owner.qualityTimeDatabase.get() as QualityTimeDatabase)
                .usageReportDao()
                .getPagingSource(SimpleSQLiteQuery(query))
            8 -> (owner.qualityTimeDatabase.get() as QualityTimeDatabase)
                .usageReportQueryFactory()
                .createUsageReportQuery(SimpleSQLiteQuery(query))
            9 -> {
                val dao = (owner.qualityTimeDatabase.get() as QualityTimeDatabase).usageReportDao()
                UsageReportPagingSource(
                    SimpleSQLiteQuery(query),
                    dao,
                    dao.database,
                    arrayOf("screen_unlock_count"),
                    0
                )
            }
            else -> RoomRowsPagingSource(
                owner,
                SimpleSQLiteQuery(query),
                owner.qualityTimeDatabase.get() as QualityTimeDatabase,
                arrayOf("AdjustedUsageReportEntity", "MissionEntity")
            )
        }
        // Only the PagingSource class is checked at runtime here. The type arguments are not
        // checked.
        return result as PagingSource<Int, Any>
    }

    /**
     * This constructor takes its parameters in swapped order. Its kind 10 selects the else branch,
     * so it always builds a RoomRowsPagingSource.
     */
    constructor(query: String, owner: UsageRepository) : this(owner, query, 10)
}
