/*
 * Loads one profile together with every LockEntity whose profile column equals the profile's id;
 * the list is empty when none match.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class SellaRelWithLocksEntity(
    @Embedded
    val lockProfilesV2Entity: LockProfilesV2Entity,

    @Relation(
        parentColumn = "id",
        entityColumn = "profile"
    )
    val locks: List<LockEntity>
)
