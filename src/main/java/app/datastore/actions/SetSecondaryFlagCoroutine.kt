package app.datastore.actions

import app.dao.UsageRepository

/** Sets secondary flag boolean. */
suspend fun UsageRepository.setSecondaryFlag(flag: Boolean): Settings =
    rankCriteriaDatabase.get().updateData { bool -> bool.copy { secondaryFlag = flag } }.toSettingsModel()
