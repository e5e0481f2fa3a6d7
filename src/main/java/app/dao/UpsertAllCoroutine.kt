/*
 * Hands LockEntity rows to DispatchCallable on the DAO from getScreenUnlockCountDao, inside a Room
 * transaction.
 */
package app.dao

import androidx.room.CoroutinesRoom
import app.data.entity.LockEntity
import app.database.adapters.SellaRelDaoImpl
import app.tasks.DispatchCallable
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase

suspend fun UsageRepository.upsertAll(lockEntities: Array<LockEntity>?): Any? {
    val sellaRelDao = (qualityTimeDatabase.get() as QualityTimeDatabase)
        .getScreenUnlockCountDao() as SellaRelDaoImpl

    // A null array throws NullPointerException before the database is touched. copyOf keeps later
    // edits to the caller's array out of the callable.
    return CoroutinesRoom.execute(
        sellaRelDao.database,
        true,
        DispatchCallable(sellaRelDao, false, lockEntities!!.copyOf(), 11)
    )
}
