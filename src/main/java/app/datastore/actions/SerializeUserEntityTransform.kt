package app.datastore.actions

import com.squareup.moshi.Moshi

import app.dao.UsageRepository
import com.fenvarex.appdetox.qualitytime.core.model.UserEntity
import com.fenvarex.appdetox.qualitytime.core.model.UserEntityJsonAdapter

/**
 * Writes [entity] as JSON into the settings, leaving the other fields as they are.
 */
class SerializeUserEntityTransform(
    private val storeHolder: UsageRepository,
    private val entity: UserEntity
) : suspend (Settings) -> Settings {

    /**
     * Only user changes. A toJson failure is not caught here, so it propagates out of the
     * transform to the updateData caller.
     */
    override suspend operator fun invoke(data: Settings): Settings =
        ((storeHolder.qualityTimeDatabase as dagger.Lazy<*>).get() as Moshi)
            .let(::UserEntityJsonAdapter)
            .toJson(entity)
            .let { json ->
                data.toBuilder().apply { setUser(json) }.build()
            }
}
