/*
 * Holds the email address that a password reset request carries.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

data class ResetPasswordParameters(val email : String)
