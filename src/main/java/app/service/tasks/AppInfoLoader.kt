/*
 * Returns the first AppInfo emitted by getAppInfo.observe(), read while holding the service's
 * ioScope lock.
 */
package app.service.tasks

import app.data4.AppInfo
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.flow.first

class AppInfoLoader(private val outerService: QTService) : suspend () -> AppInfo? {

    override suspend operator fun invoke(): AppInfo? {
        outerService.ioScope.lock(null)
        try {
            return with(outerService) {
                getAppInfo.observe().first()
            }
        } finally {
            // Runs even if first() throws or is cancelled.
            outerService.ioScope.unlock(null)
        }
    }

}
