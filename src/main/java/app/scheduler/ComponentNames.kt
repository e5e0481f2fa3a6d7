package app.scheduler

/** The launcher activity, by name, so that the widgets and alarms build before it (as AlarmScheduler names its receiver). */
const val MAIN_ACTIVITY = "com.fenvarex.appdetox.qualitytime.MainActivity"

/** The block screen a break shows over a blocked app, by name likewise. */
const val BLOCK_ACTIVITY = "com.fenvarex.appdetox.qualitytime.BlockActivity"
