/*
 * Holds one email address as a request body.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName key matches the property name, so the JSON key stays "email" even if the
 * property is renamed.
 */
data class EmailRequestParameters(@SerializedName("email") var email : String)
