package app.datastore.actions

import app.dao.UsageRepository
import app.model.Settings2

/** Sets primary flag boolean. */
suspend fun UsageRepository.setPrimaryFlag(flag: Boolean): Settings2 =
    rankCriteriaDatabase.get().updateData { currentSettings ->
        currentSettings.toBuilder().apply { setIsAppUsageAlert(flag) }.build()
    }.toSettingsModel()
