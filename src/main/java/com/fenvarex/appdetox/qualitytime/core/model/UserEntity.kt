/*
 * Holds one user's account record as an immutable value, read from and written to JSON by
 * UserEntityJsonAdapter; only agreeType, gender and reportsS3BucketPrefix may be null.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import app.lock.model.AuthProvider
import app.lock.model.LicenseTier
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEntity(
    val userId: Long,
    val accountType: AuthProvider,
    val userType: LicenseTier,
    val identity: String,
    val email: String,
    val agreeType: String?,
    val yearOfBirth: Int,
    val gender: String?,
    val identityHash: String,
    val reportsS3Key: String,
    val reportsS3Secret: String,
    val reportsS3BucketName: String,
    val reportsS3BucketPrefix: String?
)
