/*
 * Wraps a list of DeviceCommand entries in one object so they travel as a single value.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.DeviceCommand

data class ConfirmCommandsParameters(val commands : List<DeviceCommand>)
