/*
 * Pairs a FlagsEntity with an integer version, and both are required.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModificationFlagsEntity(
    val flagsVersion: Int,
    val flags: FlagsEntity,
)
