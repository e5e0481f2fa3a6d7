package app.datastore.actions

import app.dao.UsageRepository
import app.model.Settings2

/** Sets secondary flag boolean. */
suspend fun UsageRepository.setSecondaryFlag(flag: Boolean): Settings2 =
    rankCriteriaDatabase.get().updateData { bool -> bool.copy { secondaryFlag = flag } }.toSettingsModel()
