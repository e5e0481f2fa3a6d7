package app.datastore.actions

import app.dao.UsageRepository
import app.model.Settings2

/** Sets quinary flag boolean. */
suspend fun UsageRepository.setQuinaryFlag(flag: Boolean): Settings2 =
    rankCriteriaDatabase.get().updateData { bool -> bool.copy { quinaryFlag = flag } }.toSettingsModel()
