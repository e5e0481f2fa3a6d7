/*
 * Adapts each value for a downstream collector by casting it as the fixed case number chosen at
 * construction requires, then transforming it, passing it through, dropping it, or replacing it
 * with every value of an inner flow. Beyond the two constructor values no state is kept, so one
 * instance treats every upstream value the same way. A value of the wrong type fails its cast with
 * a ClassCastException instead of being skipped, except in cases that test with `is` or allow
 * null.
 */
package app.datastore.flow

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.datastore.preferences.core.Preferences
import androidx.work.WorkInfo
import app.prefs.PreferenceKeys
import app.model.ChartData
import app.model.LockWithProfile
import app.model.MissionResult
import app.model.NonConsumable
import app.model.ScheduledLock
import app.model.Settings2
import app.model.TimestampHolder
import app.model.UnknownMissionResult
import app.tracking.model.InstallReferrerInfo
import app.tracking.model.ReferrerClickData
import app.ui.compose2.ContentResult
import app.ui.compose2.Direction
import kotlinx.collections.immutable.toImmutableList
import com.android.installreferrer.api.InstallReferrerClient
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Maps, filters or flattens each value by the variant in `from` before passing it on to `flow`.
class FlowMapper (val flow: FlowCollector<Any?>,
                  val from: Int):
                  FlowCollector<Any?> {

    /**
     * The branch is picked on every call from `from`; any number outside 0–28 falls to the last
     * branch.
     */
    override suspend fun emit(value: Any?) {

        when(from) {
            0 -> {
                // A missing key gives an empty set, so downstream never receives null here.
                flow.emit((value as Preferences)[PreferenceKeys.itemSetKey] ?: emptySet<String>())
            }
            1 -> {
                // An absent flag counts as true.
                flow.emit((value as Preferences)[PreferenceKeys.flagKey] ?: true)
            }
            2 -> {
                val preferences = value as Preferences
                // Each missing preference falls back to "", -1, false or 0L, so an empty store
                // still yields a complete object.
                flow.emit(InstallReferrerInfo(ReferrerClickData(preferences[PreferenceKeys.referrerKey] ?: "",
                           preferences[PreferenceKeys.referrerCodeKey] ?: -1,
                           preferences[PreferenceKeys.referrerSourceKey] ?: "",
                           preferences[PreferenceKeys.referrerMediumKey] ?: false),
                    preferences[PreferenceKeys.clickTimestampKey] ?: 0L,
                    preferences[PreferenceKeys.installTimestampKey] ?: 0L,
                    preferences[PreferenceKeys.googlePlayInstantKey] ?: false,
                    preferences[PreferenceKeys.clickServerTimestampKey] ?: 0L,
                    preferences[PreferenceKeys.installServerTimestampKey] ?: 0L,
                    preferences[PreferenceKeys.installVersionKey] ?: ""
                ))
            }
            3 -> {
                flow.emit((value as InstallReferrerClient).installReferrer)
            }
            4 -> {
                if (value is ContentResult<*>) flow.emit(value)
            }
            5 -> {
                // Suspends until the inner flow completes, so later outer values wait behind it.
                collectUpstream(value as Flow<*>)
            }
            6 -> {
                // Null is dropped; anything else passes unchanged.
                if (value != null) flow.emit(value)
            }
            7 -> {
                // Only true passes; false is dropped.
                if (value as Boolean) flow.emit(value)
            }
            8 -> {
                flow.emit((value as ChartData).date)
            }
            9 -> {
                // Converts the Android bitmap into the Compose image type.
                flow.emit((value as Bitmap).asImageBitmap())
            }
            10 -> {
                // Only Forward passes.
                if ((value as Direction) == Direction.Forward) flow.emit(value)
            }
            11 -> {
                // Drops work still in progress: a WorkInfo passes only when its state is neither
                // RUNNING nor ENQUEUED, so SUCCEEDED, FAILED, CANCELLED and BLOCKED all pass.
                if (!listOf(WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED).contains((value as WorkInfo).state)) {
                    flow.emit(value)
                }
            }
            12 -> {
                if (value is NonConsumable) flow.emit(value)
            }
            13 -> {
                flow.emit((value as Settings2).lock)
            }
            14 -> {
                flow.emit((value as Settings2).showPermittedAppsTooltip)
            }
            15 -> {
                // -1 works as a sentinel: 5 or 5L passes, while -1 or -1L is dropped; the original
                // number is emitted, not the Long.
                if ((value as Number).toLong() != -1L) flow.emit(value)
            }
            16 -> {
                if ((value as Number).toLong() != -1L) flow.emit(value)
            }
            17 -> {
                // The elements are copied into an immutable list.
                flow.emit((value as List<*>).toImmutableList())
            }
            18 -> {
                // Nulls and other types are dropped.
                if (value is ScheduledLock) flow.emit(value)
            }
            19 -> {
                // Unlike case 18, null also passes.
                if (value == null || value is ScheduledLock) flow.emit(value)
            }
            20 -> {
                flow.emit((value as List<*>).toImmutableList())
            }
            21 -> {
                flow.emit((value as Settings2).accessToken)
            }
            22 -> {
                // Holders whose startAt is -1 are dropped.
                if ((value as TimestampHolder).startAt != -1L) flow.emit(value)
            }
            23 -> {
                if ((value as Number).toLong() != -1L) flow.emit(value)
            }
            24 -> {
                // The cast only checks the type; the current time is emitted instead, so each
                // upstream value acts as a tick.
                value as ZonedDateTime
                flow.emit(ZonedDateTime.now())
            }
            25 -> {
                flow.emit((value as Settings2).lock)
            }
            26 -> {
                flow.emit((value as TimestampHolder).startAt)
            }
            27 -> {
                // A null lock or profile gives null instead of failing.
                flow.emit((value as LockWithProfile?)?.lockProfilesV2?.permittedApps)
            }
            28 -> {
                // Only the first element is used; an empty list gives an UnknownMissionResult.
                flow.emit((((value as List<*>).firstOrNull()) as MissionResult?) ?: UnknownMissionResult())
            }
            else -> {
                // Uses the same -1 filter as cases 15, 16 and 23.
                if ((value as Number).toLong() != -1L) flow.emit(value)
            }
        }

    }

    suspend fun collectUpstream(flow: Flow<*>) {
        this.flow.emitAll(flow)
    }
}
