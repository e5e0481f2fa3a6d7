/*
 * Builds one DAO object over the shared QualityTimeDatabase_Impl, picked by an integer kind fixed
 * at construction. Because an instance is a function, callers invoke it to get the DAO.
 */
package app.dao

import app.database.adapters.ActivityDao
import app.database.adapters.BreakTimeUpsertDao
import app.database.adapters.CombinedEntityDao
import app.database.adapters.DaoBase
import app.database.adapters.IconDao
import app.database.adapters.SellaRelDaoImpl
import app.database.adapters.MissionDao
import app.database.adapters.ScreenUnlockDaoImpl
import app.database.adapters.SettingsDao
import app.database.adapters.UsageAlertDaoImpl
import app.database.adapters.UsageDao
import app.database.adapters.UsageReportDao
import app.database.adapters.UsageReportQueryFactory
import app.database.adapters.UsageTypeDao
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase_Impl

class DaoProvider(
    private val database: QualityTimeDatabase_Impl,
    private val kind: Int
) : () -> Any {

    /**
     * Each call constructs a new DAO rather than reusing one. Kinds 0 to 12 map to the listed
     * classes. Any other value, including a negative one, falls through to MissionDao, so kind 13
     * and kind -1 both yield MissionDao.
     */
    override fun invoke(): Any = when (kind) {
        0 -> UsageReportDao(database)
        1 -> ActivityDao(database)
        2 -> SettingsDao(database)
        3 -> UsageAlertDaoImpl(database)
        4 -> UsageReportQueryFactory(database)
        5 -> UsageDao(database)
        6 -> ScreenUnlockDaoImpl(database)
        7 -> BreakTimeUpsertDao(database)
        8 -> DaoBase(database)
        9 -> UsageTypeDao(database)
        10 -> CombinedEntityDao(database)
        11 -> SellaRelDaoImpl(database)
        12 -> IconDao(database)
        else -> MissionDao(database)
    }
}
