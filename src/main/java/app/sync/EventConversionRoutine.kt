/*
 * Converts one entity to its domain model with DurationConverter.
 */
package app.sync

import app.converter.DurationConverter
import app.data.entity.SellaRelWithLocksEntity
import app.model.SellaRelWithLocks
import app.source.DataSourceProvider

class EventConversionRoutine(private val provider: DataSourceProvider) {

    fun convert(source: SellaRelWithLocksEntity): SellaRelWithLocks {
        // Moshi is read from the provider on every call.
        val moshi = provider.moshi.get()
        return DurationConverter.convert(source, moshi)
    }
}
