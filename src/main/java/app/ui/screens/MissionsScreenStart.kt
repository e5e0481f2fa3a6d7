package app.ui.screens

import kotlinx.coroutines.CoroutineScope

/** The missions screen's start effect: LogMissionPageEvent's body (the mission_page analytics event). */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.missionsScreenStartEffect() = (LogMissionPageEvent(2, null) as suspend CoroutineScope.() -> Any?)(this)
