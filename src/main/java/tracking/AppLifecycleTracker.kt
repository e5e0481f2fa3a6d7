package tracking

import app.core.AppLogger

/** Holds the tracker's logger for the app's lifecycle and session tracking. */
class AppLifecycleTracker(@JvmField val logger: AppLogger)
