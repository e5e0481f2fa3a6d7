/*
 * Turns one upstream value into a whole inner flow and re-emits all of it, with caseIndex choosing
 * how the value is read and which service query follows. The invoke signature fits
 * transformLatest, where case 5 nests an instance with index 6, so a newer lock cancels the inner
 * flow still running. Several cases gate the query on a flag or on a lock id of -1, emitting
 * nothing, null or false instead.
 */
package app.service.tasks

import app.data4.AppInfo
import app.device.DeviceFlowErrorHandler
import app.device.PhoneRingingCallback
import app.flowext.IndexedFlow
import app.flowmap.IndexedMapFlow
import app.model.LockWithProfile
import app.viewmodel.IndexedFlowLambda
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

/** Latest-value transforms of the service's state flows; [caseIndex] selects the transform. */
@OptIn(ExperimentalCoroutinesApi::class)
class ServiceStateLambda(
    private val service: QTService,
    private val caseIndex: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, result: Any?) {
        when (caseIndex) {
            0 -> {
                // A value that is not a Triple throws ClassCastException here.
                val (usage, range, enabled) = result as Triple<AppInfo?, Pair<Long, Long>, Boolean>
                collector.emitAll(
                    if (enabled) {
                        service.getTotalAppUsage(range.first, range.second)
                            .transformLatest(AppUsageTimeTransform(usage, range))
                    } else emptyFlow()
                )
            }
            1 -> {
                // -1 means there is no lock
                val lockId = (result as Number).toLong()
                collector.emitAll(
                    if (lockId != -1L) service.getLockWithProfileByLockId(lockId) else flowOf(null)
                )
            }
            2 -> {
                collector.emitAll(
                    if (result as Boolean) {
                        val source = service.isPhoneRinging.repository.dataSource
                        val ringing = callbackFlow(PhoneRingingCallback(source))
                            .catch(DeviceFlowErrorHandler(0))
                            .flowOn(Dispatchers.IO)
                        IndexedMapFlow(IndexedFlow(ringing, 5), 26).flowOn(Dispatchers.IO)
                    } else emptyFlow()
                )
            }
            3 -> {
                collector.emitAll(
                    if (result as Boolean) {
                        combine(service.screenState(), service.activeLockState.value, IndexedFlowLambda(1))
                    } else
                        flowOf(false)
                )
            }
            4 -> {
                val range = result as Pair<Long, Long>
                // Unlike the other cases there is no gate; every range triggers a query.
                collector.emitAll(service.getTotalUnlockCount(range.first, range.second))
            }
            5 -> {
                val lockId = (result as Number).toLong()
                collector.emitAll(
                    if (lockId != -1L) {
                        // Each lock emission restarts case 6 for that lock, cancelling the
                        // previous app-info mapping.
                        service.getLockWithProfileByLockId(lockId)
                            .transformLatest(ServiceStateLambda(service, 6))
                    } else emptyFlow()
                )
            }
            else -> {
                // Reached for any index other than 0 to 5; a null result is passed to the mapper
                // unchanged.
                val lockInfo = result as LockWithProfile?
                collector.emitAll(
                    IndexedMapFlow(IndexedFlow(service.getLatestAppInfo(), 5), 17)
                        .mapLatest(LatestAppInfoMapper(lockInfo))
                )
            }
        }
    }
}
