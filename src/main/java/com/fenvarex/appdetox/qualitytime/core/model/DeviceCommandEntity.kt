/*
 * Describes a device command with a name, a numeric id, collapsing command names and string
 * parameters.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceCommandEntity(
    val name: String,
    val commandId: Long,
    val collapsingCommandNames: List<String>,
    val parameters: String,
)
