/*
 * Forwards a LongSparseArray to SellaRelDaoImpl: kind 0 goes to fetchLocksByProfileId, and other
 * kinds go to fetchLockProfilesById. The casts are unchecked, so value types must match.
 */
package app.database.adapters

import androidx.collection.LongSparseArray

class LongSparseArrayCallback(
    val owner: SellaRelDaoImpl,
    val kind: Int,
) : (LongSparseArray<Any?>) -> Unit {
    override fun invoke(map: LongSparseArray<Any?>) {
        when (kind) {
            0 -> owner.fetchLocksByProfileId(map as LongSparseArray<ArrayList<app.data.entity.LockEntity>?>)
            else -> owner.fetchLockProfilesById(map as LongSparseArray<app.data.entity.LockProfilesV2Entity?>)
        }
    }
}
