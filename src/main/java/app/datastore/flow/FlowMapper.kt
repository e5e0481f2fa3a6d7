package app.datastore.flow

import android.graphics.Bitmap
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.datastore.preferences.core.Preferences
import androidx.work.WorkInfo
import app.datastore.PreferenceKeys
import app.model.ChartData
import app.model.LockWithProfile
import app.model.MissionResult
import app.model.MutedNotificationConverter
import app.model.ScheduledLock
import app.model.Settings2
import app.model.TimestampHolder
import app.model.UnknownMissionResult
import app.prefs.PreferencesInfo
import app.prefs.PreferencesState
import app.ui.compose2.ContentResult
import app.ui.compose2.Direction
import app.ui.events.ArrayListFactory
import app.ui.util.ComposeHelpers
import com.android.installreferrer.api.InstallReferrerClient
import java.time.ZonedDateTime

// Maps, filters or flattens each value by the variant in `from` before passing it on to `flow`.
class FlowMapper (val flow: L7.j<Any?>,
                  val from: Int):
                  L7.j<Any?> {

    override suspend fun a(value: Any?) {

        when(from) {
            0 -> {
                flow.a((value as Preferences)[PreferenceKeys.itemSetKey] ?: emptySet())
            }
            1 -> {
                flow.a((value as Preferences)[PreferenceKeys.enabledKey] ?: true)
            }
            2 -> {
                val preferences = value as Preferences
                // Missing keys default to -1 for the number, 0L for timestamps, "" for text and
                // false for flags.
                flow.a(PreferencesState(PreferencesInfo(preferences[PreferenceKeys.infoTextKey] ?: "",
                           preferences[PreferenceKeys.infoNumberKey] ?: -1,
                           preferences[PreferenceKeys.infoDetailKey] ?: "",
                           preferences[PreferenceKeys.infoFlagKey] ?: false),
                    preferences[PreferenceKeys.firstTimestampKey] ?: 0L,
                    preferences[PreferenceKeys.secondTimestampKey] ?: 0L,
                    preferences[PreferenceKeys.stateFlagKey] ?: false,
                    preferences[PreferenceKeys.thirdTimestampKey] ?: 0L,
                    preferences[PreferenceKeys.fourthTimestampKey] ?: 0L,
                    preferences[PreferenceKeys.noteKey] ?: ""
                ))
            }
            3 -> {
                flow.a((value as InstallReferrerClient).installReferrer)
            }
            4 -> {
                if (value is ContentResult) flow.a(value)
            }
            5 -> {
                // Flattens: every item of the inner flow is forwarded to `flow`, and this call
                // suspends until that inner flow completes.
                collectUpstream(value as L7.i<*>)
            }
            6 -> {
                if (value != null) flow.a(value)
            }
            7 -> {
                // Only true is forwarded; false is dropped, and a null value throws on the cast.
                if (value as Boolean) flow.a(value)
            }
            8 -> {
                flow.a((value as ChartData).label)
            }
            9 -> {
                flow.a(AndroidImageBitmap(value as Bitmap))
            }
            10 -> {
                if ((value as Direction) == Direction.Forward) flow.a(value)
            }
            11 -> {
                // Drops work that is still RUNNING or ENQUEUED, so only other states pass.
                if (!ArrayListFactory.asList(arrayOf(WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED)).contains((value as WorkInfo).state)) {
                    flow.a(value)
                }
            }
            12 -> {
                if (value is MutedNotificationConverter) flow.a(value)
            }
            13 -> {
                flow.a((value as Settings2).lock)
            }
            14 -> {
                flow.a((value as Settings2).showPermittedAppsTooltip)
            }
            15 -> {
                // -1 marks "no value" and is dropped; variants 16, 23 and any unlisted variant
                // filter the same way.
                if ((value as Number).toLong() != -1L) flow.a(value)
            }
            16 -> {
                if ((value as Number).toLong() != -1L) flow.a(value)
            }
            17 -> {
                flow.a(ComposeHelpers.toSharedList(value as List<*>))
            }
            18 -> {
                if (value is ScheduledLock) flow.a(value)
            }
            19 -> {
                // Unlike variant 18, null passes here too; other types are dropped.
                if (value == null || value is ScheduledLock) flow.a(value)
            }
            20 -> {
                flow.a(ComposeHelpers.toSharedList(value as List<*>))
            }
            21 -> {
                flow.a((value as Settings2).accessToken)
            }
            22 -> {
                if ((value as TimestampHolder).timestamp != -1L) flow.a(value)
            }
            23 -> {
                if ((value as Number).toLong() != -1L) flow.a(value)
            }
            24 -> {
                value as ZonedDateTime
                flow.a(ZonedDateTime.now())
            }
            25 -> {
                flow.a((value as Settings2).lock)
            }
            26 -> {
                flow.a((value as TimestampHolder).timestamp)
            }
            27 -> {
                // Null if either the value or its lockProfilesV2 is null.
                flow.a((value as LockWithProfile?)?.lockProfilesV2?.permittedApps)
            }
            28 -> {
                // A null result becomes UnknownMissionResult, so downstream never receives null.
                flow.a((h7.o_2.Y(value as List<*>) as MissionResult?) ?: UnknownMissionResult())
            }
            else -> {
                // Any variant number not listed above falls here, so a non-Number value throws.
                if ((value as Number).toLong() != -1L) flow.a(value)
            }
        }

    }

    suspend fun collectUpstream(flow: L7.i<*>) {
        L7.r0_2.p(flow, this.flow)
    }
}
