package app.source

import app.dao.UsageRepository
import com.squareup.moshi.Moshi
import dagger.Lazy

/** Hands the data sources (app.data5) the database repository and the app's Moshi. */
class DataSourceProvider(val source: UsageRepository, val moshi: Lazy<Moshi>) {
    /** The data sources' other name for [source]. */
    val dao: UsageRepository get() = source

    /** The Java data sources' name for [source]. */
    @JvmField
    val repository: UsageRepository = source
}
