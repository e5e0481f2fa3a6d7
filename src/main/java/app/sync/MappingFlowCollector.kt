/*
 * Sits between a database flow and its collector, converting each emitted entity value into a
 * domain model before passing it on to the upstream collector. The kind, fixed at construction,
 * decides how every value is cast and converted. Kind 0 is a list of locks, 1 is paging data of
 * sella relations, 2 is one nullable lock and 3 is one nullable sella relation. Any other kind is
 * a nullable lock with profile. A value of the wrong class for the kind throws a cast exception in
 * emit.
 */
package app.sync

import androidx.paging.PagingData
import androidx.paging.map
import app.converter.DurationConverter
import app.data.entity.LockEntity
import app.data.entity.SellaRelWithLocksEntity
import app.data.entity.LockWithProfileEntity
import app.model.LockWithProfile
import app.source.DataSourceProvider
import app.util4.toDomainLockRule
import app.coroutines.AppHelpers

class MappingFlowCollector(
    private val upstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val provider: DataSourceProvider,
    private val kind: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = (value as List<LockEntity>).map { it.toDomainLockRule(provider.moshi.get()) }
                upstream.emit(result)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val paging = value as PagingData<SellaRelWithLocksEntity>
                val converter = EventConversionRoutine(provider)
                // PagingData.map applies the conversion as each page loads, not at emit time.
                upstream.emit(paging.map { converter.convert(it) })
            }
            2 -> {
                // A null entity is emitted as null, not skipped.
                val result = (value as LockEntity?)?.let { it.toDomainLockRule(provider.moshi.get()) }
                upstream.emit(result)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val result = (value as SellaRelWithLocksEntity?)?.let { DurationConverter.convert(it, provider.moshi.get()) }
                upstream.emit(result)
            }
            else -> {
                // Any kind other than 0 to 3 lands here; a missing profile leaves sellaRel
                // null.
                val source = value as LockWithProfileEntity?
                upstream.emit(
                    source?.let {
                        // A null profile entity gives a null lockProfilesV2, while the lock is
                        // still converted.
                        val moshi = provider.moshi.get()
                        LockWithProfile(
                            lockProfilesV2 = it.lockProfilesV2Entity?.let { profile -> AppHelpers.copyConfigBack(profile) },
                            typedLock = it.lockEntity.toDomainLockRule(moshi)
                        )
                    }
                )
            }
        }
    }
}
