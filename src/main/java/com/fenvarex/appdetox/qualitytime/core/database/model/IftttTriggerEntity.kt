/*
 * Room entity and Moshi-serialized trigger record; only id, type and optPkg reach JSON, while uid,
 * value and enable are ignored and fall back to their defaults.
 */
package com.fenvarex.appdetox.qualitytime.core.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.room.Entity

import app.lock.model.UsageKind

@Entity
@JsonClass(generateAdapter = true)
data class IftttTriggerEntity(
    @JvmField val id: Int?,
    @Json(ignore = true) val uid: String = "",
    @JvmField val type: UsageKind,
    @JvmField val optPkg: String?,
    @Json(ignore = true) val value: Int = 0,
    @Json(ignore = true) val enable: Boolean = true,
)
