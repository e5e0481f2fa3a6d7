package app.usecase

import app.data5.ScreenUnlockDao
import app.source.DataSourceProvider
import kotlinx.coroutines.flow.Flow

/** The screen-unlock count of a period (screen_unlock_count rows), for the daily recap. */
class DataSourceAction(val provider: DataSourceProvider) {
    /** Unlocks counted between [from] and [to] (both included); emits again when the counts change. */
    fun getUnlockCount(from: Long, to: Long): Flow<Long> = ScreenUnlockDao(provider).getUnlockCountBetween(from, to)
}
