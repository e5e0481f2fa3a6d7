/*
 * Response envelope whose data may be null, unlike the sibling responses, so
 * UserResponseJsonAdapter requires only code when reading.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import app.model.ResponseBase
import com.squareup.moshi.JsonClass
import com.fenvarex.appdetox.qualitytime.core.model.UserEntity

@JsonClass(
    generateAdapter = true
)
public data class UserResponse(
    override val code: Int,
    override val message: String?,
    override val additionalData: String?,
    override val data: UserEntity?,
    override val extras: Any?,
) : ResponseBase<UserEntity?>
