package app.datastore.actions

import app.dao.UsageRepository

/** Sets quaternary flag boolean. */
suspend fun UsageRepository.setQuaternaryFlag(flag: Boolean): Settings =
    rankCriteriaDatabase.get().updateData { bool -> bool.copy { quaternaryFlag = flag } }.toSettingsModel()
