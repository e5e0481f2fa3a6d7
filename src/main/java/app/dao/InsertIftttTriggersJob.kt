/*
 * Writes all held IftttTriggerEntity values through userDao in one replaceAll call.
 */
package app.dao

import com.fenvarex.appdetox.qualitytime.core.database.model.IftttTriggerEntity

class InsertIftttTriggersJob(
    private val database: UsageRepository,
    private vararg val triggers: IftttTriggerEntity
) {
    /**
     * With no triggers passed, replaceAll still runs with an empty array.
     */
    suspend operator fun invoke() =
        database.qualityTimeDatabase.get().userDao().replaceAll(*triggers)
}
