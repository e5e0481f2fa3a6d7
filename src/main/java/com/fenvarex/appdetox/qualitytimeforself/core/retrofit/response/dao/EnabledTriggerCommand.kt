/*
 * Wraps a device command and exposes its trigger's type and value as threshold; both are null when
 * it has no trigger.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao

import com.fenvarex.shared.objectmodel.IftttTrigger

data class EnabledTriggerCommand(
  val deviceCommand: DeviceCommand): DeviceCommand(deviceCommand) {
  val type: IftttTrigger.Type? = iftttTrigger?.type
  val threshold: Int? = iftttTrigger?.value
}
