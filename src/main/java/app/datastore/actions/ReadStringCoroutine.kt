package app.datastore.actions

import app.dao.UsageRepository

/** Stores [name] as the string value of the settings. */
suspend fun UsageRepository.readString(name: String): Settings =
    rankCriteriaDatabase.get().updateData { currentItem -> currentItem.copy { text = name } }.toSettingsModel()
