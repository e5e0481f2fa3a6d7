/*
 * Writes an optional app info entity into the stored settings as JSON built with Moshi, inside a
 * single updateData transform, and returns the result mapped to a settings model.
 */
package app.datastore.actions

import app.dao.UsageRepository
import app.model.Settings2
import com.squareup.moshi.Moshi
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntity
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntityJsonAdapter

/** Stores [appInfoEntity] as JSON, or an empty string when it is null. */
suspend fun UsageRepository.saveAppInfo(appInfoEntity: AppInfoEntity?): Settings2 =
    rankCriteriaDatabase.get().updateData { currentItem->
        val description = appInfoEntity?.let {
            AppInfoEntityJsonAdapter((qualityTimeDatabase as dagger.Lazy<*>).get() as Moshi).toJson(it)
        } ?: ""
        currentItem.toBuilder().apply { setAppInfo(description) }.build()
    }.toSettingsModel()
