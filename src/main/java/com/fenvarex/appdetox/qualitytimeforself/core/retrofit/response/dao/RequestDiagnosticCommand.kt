/*
 * Wraps a device command as a diagnostic request and adds no fields.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao

data class RequestDiagnosticCommand(
  val deviceCommand: DeviceCommand): DeviceCommand(deviceCommand)
