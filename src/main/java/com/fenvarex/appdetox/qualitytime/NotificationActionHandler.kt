package com.fenvarex.appdetox.qualitytime

import android.net.Uri

/**
 * Opens the page a notification names: the app's notifications carry the route to show under
 * "target_page" (StatisticsScreen, MissionScreen); it is turned into the app's deep link, which
 * the main graph follows.
 */
class NotificationActionHandler(private val activity: MainActivity) {
    fun apply() {
        val intent = activity.intent ?: return
        val targetPage = intent.getStringExtra("target_page") ?: return
        if (intent.data != null) return
        intent.data = Uri.Builder()
            .scheme(activity.getString(R.string.deep_link_scheme))
            .authority(activity.packageName)
            .appendEncodedPath(targetPage)
            .build()
    }
}
