/*
 * Pairs a version code with an OS type string, which defaults to "ANDROID" when not given.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

data class AppVersionParameters (val versionCode : Int, val  osType : String = ANDROID) {
    companion object {
        const val ANDROID = "ANDROID"
    }
}
