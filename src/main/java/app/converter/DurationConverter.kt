package app.converter

import app.coroutines.AppHelpers
import app.data.entity.SellaRelWithLocksEntity
import app.model.ImmediateLock
import app.model.ScheduledLock
import app.model.SellaRelWithLocks
import app.util4.toDomainLockRule
import com.squareup.moshi.Moshi

// A break profile with its locks as the database holds it, as the app uses it.
object DurationConverter {
    fun convert(source: SellaRelWithLocksEntity, moshi: Moshi): SellaRelWithLocks {
        val rules = source.locks.map { it.toDomainLockRule(moshi) }
        return SellaRelWithLocks(
            rules.filterIsInstance<ImmediateLock>().firstOrNull(),
            rules.filterIsInstance<ScheduledLock>(),
            AppHelpers.copyConfigBack(source.lockProfilesV2Entity)
        )
    }
}
