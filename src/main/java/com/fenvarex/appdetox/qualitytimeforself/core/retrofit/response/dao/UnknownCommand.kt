/*
 * Wraps a device command under this type and adds no fields of its own.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao

data class UnknownCommand(
  val deviceCommand: DeviceCommand): DeviceCommand(deviceCommand)
