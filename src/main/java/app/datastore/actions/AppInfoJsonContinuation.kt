/*
 * Acts as a DataStore update step. It copies the incoming settings and replaces only the latest
 * app info, which becomes the entity serialized to JSON, or an empty string when the entity is
 * null.
 */
package app.datastore.actions

import app.dao.UsageRepository
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntity
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntityJsonAdapter

class AppInfoJsonContinuation(private val owner: UsageRepository,private val entity: AppInfoEntity?) : suspend (Settings2) -> Settings2 {
    override suspend operator fun invoke(settings: Settings2) : Settings2 = settings.run {
        val json = if (entity == null) "" else {
            val adapter = AppInfoEntityJsonAdapter(owner.qualityTimeDatabase.get())
            adapter.toJson(entity)
        }
        toBuilder().setLatestAppInfo(json).build()
    }
}
