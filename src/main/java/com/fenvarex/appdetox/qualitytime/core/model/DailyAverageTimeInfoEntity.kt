package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass

/**
 * Daily average usage of this user and of all users, as the server reports it.
 */
@JsonClass(generateAdapter = true)
data class DailyAverageTimeInfoEntity(val userDdailyAverageTime: Int, val allUserDdailyAverageTime: Int)
