package app.datastore.actions

import app.dao.UsageRepository
import app.model.Settings2

/** Sets quaternary flag boolean. */
suspend fun UsageRepository.setQuaternaryFlag(flag: Boolean): Settings2 =
    rankCriteriaDatabase.get().updateData { bool -> bool.copy { quaternaryFlag = flag } }.toSettingsModel()
