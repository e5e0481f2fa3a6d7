package app.work

/**
 * WorkManager tags every request with its worker's class name; the home screen shows syncing
 * while the instant reload from the server runs.
 */
const val SYNC_WORK_TAG = "com.fenvarex.appdetox.qualitytime.worker.InstantReloadWorker"
