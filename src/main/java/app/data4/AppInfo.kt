/*
 * Bundles an app's pause state, package name, timestamp and optional class name.
 */
package app.data4

import app.lock.model.PauseState

data class AppInfo(
	     val state: PauseState,
	     val packageName: String,
	     val timestamp: Long,
	     val className: String?
)
