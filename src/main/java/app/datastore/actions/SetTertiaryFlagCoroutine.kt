package app.datastore.actions

import app.dao.UsageRepository

/** Sets tertiary flag boolean. */
suspend fun UsageRepository.setTertiaryFlag(flag: Boolean): Settings =
    rankCriteriaDatabase.get().updateData { bool -> bool.copy { tertiaryFlag = flag } }.toSettingsModel()
