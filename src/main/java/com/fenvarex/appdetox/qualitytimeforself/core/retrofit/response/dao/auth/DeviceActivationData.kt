/*
 * Holds the result of activating a device: an access token, active IFTTT triggers, the first
 * report time, a server key and the signed-in user.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.auth

import com.google.gson.annotations.SerializedName
import app.data4.User
import com.fenvarex.shared.objectmodel.IftttTrigger

data class DeviceActivationData(val accessToken : String,
                                val activeTriggers : List<IftttTrigger>,
                                val firstReportGmt : Long,
                                val gcmServerKey : String,
                                @SerializedName("newAccount")
                                val isNewAccount : Boolean,
                                val user : User)
