package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

import b.d.e.a0.b_2

/**
 * Timestamp and time zone are sent apart; opt names stay non-null Strings.
 */
data class IftttTriggerFiredParameters(
    @b_2("type") var type : String,
    @b_2("gmtTimestamp") val gmtTimestamp : Long,
    @b_2("timeZone") val timeZone : String,
    @b_2("threshold") val threshold : Int,
    @b_2("optAppName") val optAppName : String,
    @b_2("optPackageName") val optPackageName : String
)
