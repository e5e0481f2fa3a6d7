/*
 * Holds a single integer version number for device flags as a request value.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

data class DeviceFlagsParameters(val deviceFlagsVersion : Int)
