package prefs

import androidx.datastore.migrations.SharedPreferencesView
import app.datastore.actions.Settings
import app.datastore.actions.StatusMessage

/**
 * Copies the old app's `<package>_preferences` keys into settings.pb once, before its first read.
 * The "passed"/"shown" tutorial flags of the old app become the "show" flags negated; a key that
 * is absent keeps the value already in the settings.
 */
class PreferencesMigrationLambda : suspend (SharedPreferencesView, Settings) -> Settings {
    override suspend fun invoke(old: SharedPreferencesView, settings: Settings): Settings {
        val builder = settings.toBuilder()
        // Only the keys handed to the migration that the old file holds; others are not asked for.
        val present = old.getAll().keys
        fun flag(key: String, set: (Boolean) -> Unit) { if (present.contains(key)) set(old.getBoolean(key, false)) }
        fun text(key: String, set: (String) -> Unit) { if (present.contains(key)) old.getString(key)?.let(set) }
        if (present.contains("excluded_from_tracking_apps")) {
            builder.clearExcludedApps()
            builder.addAllExcludedApps(old.getStringSet("excluded_from_tracking_apps").orEmpty())
        }
        text("access_token", builder::setAccessToken)
        text("core.device_uid", builder::setDeviceUID)
        text("system.current_user", builder::setUser)
        flag("daily_recap_enabled", builder::setDailyRecapEnabled)
        flag("isDarkMode", builder::setDarkThemeEnabled)
        flag("tracking_enabled", builder::setTrackingAllowed)
        flag("tab_tutorial_passed") { builder.setShowTakeABreakTutorial(!it) }
        flag("sb_tutorial_passed") { builder.setShowScheduledBlocksTutorial(!it) }
        flag("tutorial_steps_passed") { builder.setShowLoginTutorial(!it) }
        flag("lock_screen_shown_at_settings") { builder.setShowLockScreenTutorial(!it) }
        flag("is_first_data_reload", builder::setIsFirstOpen)
        flag("isLockScreenMode", builder::setIsLockScreenMode)
        flag("isNewSegment", builder::setIsNewSegment)
        flag("isIFTTTRequest", builder::setIsIFTTTPopupRequest)
        if (present.contains("last_self_lock_id") || present.contains("last_take_a_break_time")) {
            val lock = settings.lock.toBuilder()
            if (present.contains("last_self_lock_id")) lock.setId(old.getLong("last_self_lock_id", -1L))
            if (present.contains("last_take_a_break_time")) lock.setStartAt(old.getLong("last_take_a_break_time", -1L))
            builder.setLock(lock.build())
        }
        return builder.build()
    }
}
