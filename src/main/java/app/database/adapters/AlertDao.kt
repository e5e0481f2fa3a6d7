package app.database.adapters

import app.data.entity.QTUsageAlertEntity

/** DAO of the usage_alert table (UsageAlertDaoImpl implements it). */
interface AlertDao {
    /** Inserts the alert, or updates the row with its id. */
    suspend fun insertUsageReport(entity: QTUsageAlertEntity)

    suspend fun delete(entity: QTUsageAlertEntity)
}
