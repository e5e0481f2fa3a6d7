/*
 * Holds a package's pause state, a timestamp and an optional class name, all read from and written
 * to JSON through Moshi.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass
import app.lock.model.PauseState

@JsonClass(generateAdapter = true)
data class AppInfoEntity(
    val state: PauseState,
    val packageName: String,
    val timestamp: Long,
    val className: String?,
)
