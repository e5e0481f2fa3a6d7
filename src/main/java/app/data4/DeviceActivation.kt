package app.data4

/**
 * The details to activate a new device.
 */

data class DeviceActivation(
	     val accessToken: String,
	     val activeTriggers: List<Any>,
	     val firstReportGmt: Long,
	     val gcmServerKey: String,
	     val newAccount: Boolean,
	     val user: User)
