/*
 * Holds an advertising identifier to send as request parameters, empty by default.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

data class UserAdvertisingIdParameters(
        val advertisingId: String = ""
)
