package app.database.adapters

import com.fenvarex.appdetox.qualitytime.core.database.model.IftttTriggerEntity

/** DAO of the ifttt_triggers table (UsageTypeDao implements it). */
interface UserDao {
    suspend fun getIftttTriggers(): List<IftttTriggerEntity>

    /** Replaces every stored trigger with [triggers], in one transaction. */
    suspend fun replaceAll(vararg triggers: IftttTriggerEntity)
}
