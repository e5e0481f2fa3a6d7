/*
 * Moshi-generated JSON model pairing Long start and end times with day strings.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduledLockParameter(val startTime: Long, val endTime: Long, val days: List<String>)
