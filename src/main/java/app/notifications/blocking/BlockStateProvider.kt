package app.notifications.blocking

import L7.B_2
import L7.r0_2
import app.boot.MappedFlow
import app.viewmodel.IndexedFlowLambda
import com.fenvarex.appdetox.qualitytimeforself.core.notifications.BlockNotificationService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

class BlockStateProvider(
    val service: BlockNotificationService,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val b = service
        // Kind 0 yields the settings flow. Any other kind yields the block-state flow, where only
        // the latest value's inner flow is collected.
        return if (kind == 0) {
            MappedFlow(b.getSettings.dataStoreFlow, 1)
        } else {
            B_2(
                r0_2.w(
                    (b.lazyBlockState.value as Flow<*>).transformLatest(LockStateCoroutine(b, 0)),
                    OptionsCheckContinuation(2, null),
                ),
                IndexedFlowLambda(3, null, 10),
                0,
            )
        }
    }
}
