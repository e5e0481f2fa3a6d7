/*
 * Persists an AppInfo, or null, through the service's UsageRepository while holding the same
 * ioScope lock that AppInfoLoader takes. The record is converted to an AppInfoEntity, and
 * AppInfoInsertAction writes it on Dispatchers.IO.
 */
package app.service.tasks

import app.data4.AppInfo
import app.dao.UsageRepository
import app.storage.AppInfoInsertAction
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntity
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppInfoSaver(private val outerService: QTService) : suspend (AppInfo?) -> Unit {

    override suspend operator fun invoke(info: AppInfo?) {
        outerService.ioScope.lock(null)
        try {
            with(outerService) {
                setAppInfo.holder.let { holder ->
                    val entity = info?.let {
                        AppInfoEntity(
                            it.state,
                            it.packageName,
                            it.timestamp,
                            it.className
                        )
                    }
                    // This cast throws ClassCastException if the holder contains any other type.
                    val repository = holder.value as UsageRepository
                    withContext(Dispatchers.IO, AppInfoInsertAction(repository, entity, null))
                }
            }
        } finally {
            outerService.ioScope.unlock(null)
        }
    }
}
