package app.data5

import app.dao.UsageRepository
import app.data4.User
import app.datastore.actions.SaveUserEntityUpdate
import app.datastore.actions.SuspendStageWrapper
import app.service.ServiceBase
import app.viewmodel.TaggedHolder
import com.fenvarex.appdetox.qualitytime.core.model.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import mapper.toUserModel

class DataStoreMapper(val owner: TaggedHolder) : ServiceBase() {
    /** The signed-in user kept in the settings, or null when none is stored or it can't be read. */
    fun getMappedData(): Flow<User?> {
        val repository = owner.payload as UsageRepository
        // owner.payload must be a UsageRepository; the same repository is also passed to
        // SuspendStageWrapper, which decodes the stored user.
        val data = repository.rankCriteriaDatabase.get().data
        val flow = SuspendStageWrapper(data, repository, 2).flowOn(Dispatchers.IO)
        return flow.map { (it as UserEntity?)?.toUserModel() }
    }

    /** Stores [user] as the signed-in user (JSON in the settings). */
    suspend fun saveUser(user: User) = withContext(Dispatchers.IO) {
        val entity = with(user) {
            UserEntity(userId, accountType, userType, identity, email, agreeType, yearOfBirth, gender, identityHash,
                reportsS3Key, reportsS3Secret, reportsS3BucketName, reportsS3BucketPrefix)
        }
        SaveUserEntityUpdate(owner.payload as UsageRepository, entity)()
    }
}
