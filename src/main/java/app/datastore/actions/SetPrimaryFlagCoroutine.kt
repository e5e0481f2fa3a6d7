package app.datastore.actions

import app.dao.UsageRepository

/** Sets primary flag boolean. */
suspend fun UsageRepository.setPrimaryFlag(flag: Boolean): Settings =
    rankCriteriaDatabase.get().updateData { currentSettings ->
        currentSettings.copy { primaryFlag = flag }
    }.toSettingsModel()
