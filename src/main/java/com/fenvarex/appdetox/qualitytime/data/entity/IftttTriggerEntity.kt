/*
 * Trigger record with a type and an optional package, stored as an entity; uid, value and enable
 * are excluded from JSON and have defaults.
 */
package com.fenvarex.appdetox.qualitytime.data.entity

import androidx.room.Entity
import o8.Json
import o8.JsonClass
import s9.IftttTriggerType

@JsonClass(generateAdapter = true)
@Entity
data class IftttTriggerEntity(
    val id: Int?,
    @Json(ignore = true)
    val uid: String = "",
    val type: IftttTriggerType,
    val optPkg: String?,
    @Json(ignore = true)
    val value: Int = 0,
    @Json(ignore = true)
    val enable: Boolean = true,
) {
    /**
     * Because it is declared in the body, it is left out of equals, hashCode, copy and toString.
     */
    var sortOrder: Int = 0
}
