package app.datastore.actions

import app.dao.UsageRepository
import app.model.Settings2

/** Sets tertiary flag boolean. */
suspend fun UsageRepository.setTertiaryFlag(flag: Boolean): Settings2 =
    rankCriteriaDatabase.get().updateData { bool -> bool.copy { tertiaryFlag = flag } }.toSettingsModel()
