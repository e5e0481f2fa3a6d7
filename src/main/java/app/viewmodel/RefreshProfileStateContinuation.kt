/*
 * Copies the type and package name of the first non-null current usage into the owner, then
 * applies that usage on the main thread.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RefreshProfileStateContinuation(private val owner: UsageStatsViewModel) {
    suspend fun run() {
        // Suspends until a usage is present.
        val usage = owner.currentUsage.filterNotNull().first()
        owner.usageType.update(usage.type)
        owner.packageName.update(usage.packageName)
        withContext(Dispatchers.Main) {
            ApplyUsageContinuation(owner, usage).run()
        }
    }
}
