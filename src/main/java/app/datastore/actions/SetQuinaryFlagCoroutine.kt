package app.datastore.actions

import app.dao.UsageRepository

/** Sets quinary flag boolean. */
suspend fun UsageRepository.setQuinaryFlag(flag: Boolean): Settings =
    rankCriteriaDatabase.get().updateData { bool -> bool.copy { quinaryFlag = flag } }.toSettingsModel()
