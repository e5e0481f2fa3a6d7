/*
 * Describes one fired trigger event: its type, when it fired, the time zone, a threshold, and the
 * app name and package name it concerns.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key equals its property name, which keeps the JSON keys fixed under renames;
 * every field here is non-nullable, so a caller must always supply all six.
 */
data class IftttTriggerFiredParameters(
    @SerializedName("type") var type : String,
    @SerializedName("gmtTimestamp") val gmtTimestamp : Long,
    @SerializedName("timeZone") val timeZone : String,
    @SerializedName("threshold") val threshold : Int,
    @SerializedName("optAppName") val optAppName : String,
    @SerializedName("optPackageName") val optPackageName : String
)
