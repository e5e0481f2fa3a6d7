package app.data4

import app.lock.model.AbortLevel
import app.lock.model.YesNo

/**
 * Holds the validation info for a version of the app.
 */

data class AppVersionValidationInfo(
	
	     val action: AbortLevel,
	     val message: String,
	     val fullerType: YesNo)
