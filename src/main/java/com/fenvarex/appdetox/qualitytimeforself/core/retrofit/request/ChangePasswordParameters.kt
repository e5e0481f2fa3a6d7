/*
 * Holds the current and the new password together as one request value.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

data class ChangePasswordParameters(
    val currentPassword : String,
    val newPassword : String
)
