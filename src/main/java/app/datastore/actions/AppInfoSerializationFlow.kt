package app.datastore.actions

import com.squareup.moshi.Moshi

import app.dao.UsageRepository
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntity
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntityJsonAdapter
import com.fenvarex.appdetox.qualitytime.core.model.UserEntity
import com.fenvarex.appdetox.qualitytime.core.model.UserEntityJsonAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decodes the app info JSON of each settings value and passes it on,
 * or null when it can't be read.
 */
class AppInfoSerializationFlow(
    private val settingsHolder: UsageRepository,
    private val delegate: FlowCollector<AppInfoEntity?>,
) : FlowCollector<Settings> {

    override suspend fun emit(value: Settings) {
        // Any Throwable becomes null here, whether it comes from getting the adapter's input or
        // from malformed JSON.
        val appInfoEntity = try {
            val moshi = (settingsHolder.qualityTimeDatabase as dagger.Lazy<*>).get() as Moshi
            AppInfoEntityJsonAdapter(moshi).fromJson(value.appInfo)
        } catch (e: Throwable) {
            null
        }

        // The emit sits outside the try, so a downstream failure is not turned into null. Every
        // value yields exactly one emission.
        delegate.emit(appInfoEntity)
    }
}

/**
 * Same as [AppInfoSerializationFlow], but reads the latest app info field.
 */
class AppInfoSerializationFlowQuad(
    private val settingsHolder: UsageRepository,
    private val delegate: FlowCollector<AppInfoEntity?>,
) : FlowCollector<Settings> {

    override suspend fun emit(value: Settings) {
        val appInfoEntity = try {
            val moshi = (settingsHolder.qualityTimeDatabase as dagger.Lazy<*>).get() as Moshi
            // Reads latestAppInfo instead of appInfo. Failures still become null.
            AppInfoEntityJsonAdapter(moshi).fromJson(value.latestAppInfo)
        } catch (e: Throwable) {
            null
        }

        delegate.emit(appInfoEntity)
    }
}

/**
 * Decodes the stored user JSON of each settings value and passes it on,
 * or null when it can't be read.
 */
fun IconContentFlow(
    settingsHolder: UsageRepository,
    delegate: FlowCollector<UserEntity?>,
): FlowCollector<Settings> = FlowCollector { value ->
    val userEntity = try {
        val moshi = (settingsHolder.qualityTimeDatabase as dagger.Lazy<*>).get() as Moshi
        // user holds the user JSON that SerializeUserEntityTransform writes.
        UserEntityJsonAdapter(moshi).fromJson(value.user)
    } catch (e: Throwable) {
        null
    }

    delegate.emit(userEntity)
}
