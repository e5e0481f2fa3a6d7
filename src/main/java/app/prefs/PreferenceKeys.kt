/*
 * Declares typed DataStore Preferences keys. Each key's type decides which kind of value it reads
 * and writes. Its string is the name stored on disk, so changing a string leaves earlier values
 * unread under the new name.
 */
package app.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Keys of the tracker's preferences store: the first-open flag, the set of requests still to send
 * and the cached install referrer (written by WriteSettingsAction, read by FlowMapper kind 2).
 */
object PreferenceKeys {
    @JvmField val flagKey = booleanPreferencesKey("is_first_open")
    /**
     * The value is one whole set of strings. Adding or removing a request means writing back a new
     * set.
     */
    @JvmField val itemSetKey = stringSetPreferencesKey("failed_requests")
    @JvmField val referrerKey = stringPreferencesKey("referrer_click_id")
    @JvmField val referrerCodeKey = intPreferencesKey("referrer_event_id")
    @JvmField val referrerSourceKey = stringPreferencesKey("referrer_user_id")
    @JvmField val referrerMediumKey = booleanPreferencesKey("referrer_is_sent")
    /**
     * These two keys hold seconds, as their stored names say, in Long keys. Code that works in
     * milliseconds must multiply by 1000.
     */
    @JvmField val clickTimestampKey = longPreferencesKey("referrer_click_timestamp_seconds")
    @JvmField val installTimestampKey = longPreferencesKey("install_begin_timestamp_seconds")
    @JvmField val googlePlayInstantKey = booleanPreferencesKey("google_play_instant")
    /**
     * These are kept apart from the client-side times above, under their own stored names.
     */
    @JvmField val clickServerTimestampKey = longPreferencesKey("referrer_click_timestamp_server_seconds")
    @JvmField val installServerTimestampKey = longPreferencesKey("install_begin_timestamp_server_seconds")
    @JvmField val installVersionKey = stringPreferencesKey("install_version")
}
