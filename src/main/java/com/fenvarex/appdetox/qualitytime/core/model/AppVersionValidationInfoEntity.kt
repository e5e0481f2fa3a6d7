/*
 * Holds an abort level, a message and a YesNo fullerType, read from and written to JSON by Moshi.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass
import app.lock.model.AbortLevel
import app.lock.model.YesNo

@JsonClass(generateAdapter = true)
data class AppVersionValidationInfoEntity(
    val action: AbortLevel,
    val message: String,
    val fullerType: YesNo,
)
