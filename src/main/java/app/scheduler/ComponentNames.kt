package app.scheduler

/** The launcher activity, by name, so that the widgets and alarms build before it (as AlarmScheduler names its receiver). */
const val MAIN_ACTIVITY = "com.fenvarex.appdetox.qualitytime.MainActivity"

/** The block screen a break shows over a blocked app, by name likewise. */
const val BLOCK_ACTIVITY = "com.fenvarex.appdetox.qualitytime.BlockActivity"

/** The lock screen shown in lock-screen mode, by name likewise. */
const val LOCK_SCREEN_ACTIVITY = "com.fenvarex.appdetox.qualitytime.LockScreenActivity"

/** The usage alert screen, by name likewise. */
const val USAGE_ALERT_ACTIVITY = "com.fenvarex.appdetox.qualitytime.UsageAlertActivity"
