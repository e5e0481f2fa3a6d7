/*
 * Groups country and time-zone hints for a request; each field is mutable and defaults to empty.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

data class UserLocationParameters(
        var localeCountry: String = "",
        var timezoneCountry: String = "",
        var networkCountryIso: String = "",
        var simCountryIso: String = "",
        var cityTimeZone: String = ""
)
