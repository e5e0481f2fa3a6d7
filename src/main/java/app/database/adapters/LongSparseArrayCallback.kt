package app.database.adapters

import androidx.collection.LongSparseArray

class LongSparseArrayCallback(
    val owner: BreakTimeSectionLambda,
    val kind: Int,
) : (LongSparseArray<Any?>) -> Unit {
    override fun invoke(map: LongSparseArray<Any?>) {
        // Kind 0 loads self locks by profile, and every other kind loads profiles by id.
        when (kind) {
            0 -> owner.loadSelfLocksByProfile(map)
            else -> owner.loadProfilesById(map)
        }
    }
}
