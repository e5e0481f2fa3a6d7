/*
 * Pairs a lock with the profile whose id equals the lock's profile column; the profile is null
 * when none matches.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class LockWithProfileEntity(
    @Embedded val lockEntity: LockEntity,
    @Relation(
        parentColumn = "profile",
        entityColumn = "id"
    )
    val lockProfilesV2Entity: LockProfilesV2Entity?
)
