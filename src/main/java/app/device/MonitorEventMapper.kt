/*
 * Converts each upstream value into one value for the downstream collector, with the conversion
 * chosen by the kind fixed at construction. Kinds 0 to 4 always emit exactly once per value. Any
 * other kind passes the value through unchanged only while SessionManager.trackingEnabled is set,
 * and drops it otherwise.
 */
package app.device

import android.telephony.TelephonyManager
import app.data4.User
import app.events2.EventTypeSwitchMap
import app.events2.SessionManager
import app.lock.model.LicenseTier
import app.ui.compose2.ContentResult
import kotlinx.coroutines.flow.FlowCollector
import tracking.EventType

class MonitorEventMapper(downstream: FlowCollector<Any?>, kind: Int) : FlowCollector<Any?> {
    private val kind: Int
    private val downstream: FlowCollector<Any?>
    init {
        this.kind = kind
        this.downstream = downstream
    }
    override suspend fun emit(value: Any?) {
    when (kind) {
            // Kinds 0 and 1 expect a Pair whose first element is a telephony call-state string.
            // Kind 0 emits whether that state is idle; kind 1 emits whether it is ringing, paired
            // with the original second element.
            0 ->
                downstream.emit(TelephonyManager.EXTRA_STATE_IDLE == (value as Pair<*, *>).first)
            1 ->
                downstream.emit(Pair(TelephonyManager.EXTRA_STATE_RINGING == (value as Pair<*, *>).first, value.second))
            // A null User also yields true, because the null-safe userType is null, which is not
            // PAID.
            2 ->
                downstream.emit((value as User?)?.userType != LicenseTier.PAID)
            3 ->
                downstream.emit(value is ContentResult<*>)
            4 -> {
                val eventType = (value as Pair<*, *>).first as EventType
                // Index 1 produces install params and ignores the pair's second element. Any other
                // index reads the second element as a millisecond duration for the event params.
                val params = when (EventTypeSwitchMap.eventTypeIndex[eventType.ordinal]) {
                    1 -> SessionManager.installParamGenerator.generateInstallParams()
                    else -> {
                        // toLong drops any fraction, so 1500.9 becomes 1500.
                        val timeUsageMills = (value.second as Number).toLong()
                        SessionManager.eventParamGenerator.generateEventParams(eventType, timeUsageMills)
                    }
                }
                downstream.emit(params)
            }
            else ->
                if (SessionManager.trackingEnabled) downstream.emit(value)
        }
    }
}
