package com.fenvarex.appdetox.qualitytime

import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * Keeps the launcher's "take a break" shortcut current: the same deep link, label and icon that
 * BreakShortcutActivity hands to launchers asking for a shortcut.
 */
class ShortcutUpdateTask(private val activity: MainActivity) {
    fun apply() {
        val uri = Uri.Builder()
            .scheme(activity.getString(R.string.deep_link_scheme))
            .authority(activity.packageName)
            .appendEncodedPath("TakeABreakScreen")
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri, activity, MainActivity::class.java)
        val shortcut = ShortcutInfoCompat.Builder(activity, "take_a_break")
            .setShortLabel(activity.getString(R.string.take_a_break))
            .setIcon(IconCompat.createWithResource(activity, R.drawable.ic_shortcut_break))
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(activity, shortcut)
    }
}
