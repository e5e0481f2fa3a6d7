package app.data4

import com.fenvarex.appdetox.qualitytime.core.model.IftttTrigger.Server

/**
 * Defines a command for the device.
 */

data class DeviceCommand(
	     val name: String,
	     val commandId: Long,
		 val collapsingCommandNames: List<String>,
	     val parameters: Server)
