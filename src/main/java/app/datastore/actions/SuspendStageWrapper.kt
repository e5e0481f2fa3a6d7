package app.datastore.actions

import app.dao.UsageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decodes a JSON field of each settings value: stage 0 the app info, 1 the latest app info, any
 * other the stored user.
 */
class SuspendStageWrapper(val upstream: Flow<Settings>, val transform: UsageRepository, val stage: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (stage) {
        0 -> upstream.collect(AppInfoSerializationFlow(transform, collector))
        1 -> upstream.collect(AppInfoSerializationFlowQuad(transform, collector))
        else -> upstream.collect(IconContentFlow(transform, collector))
    }
}
