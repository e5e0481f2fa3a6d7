/*
 * Each kind casts captured and arg to specific types without checks, so a kind paired with the
 * wrong objects throws ClassCastException. Branches that compute a value return it. Branches that
 * act by side effect fall through to return Unit. Kinds without a branch, such as 3, 7 and 10,
 * reach the else branch.
 */
package app.action

import android.widget.TimePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import app.analytics.AnalyticsHolder
import app.core.CoroutineErrorHandler
import app.lock.model.AccountStatus
import app.sellarel.ui.TimePickerChangeListener
import app.model.ScheduledLock
import app.model.TimelineData
import app.ui.AppIntroduction
import app.ui.compose2.ContentResult
import app.ui.compose2.CounterState
import app.ui.compose2.UiState
import app.viewmodel.PermissionGroup
import app.viewmodel.UiStateViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.time.DayOfWeek
import java.time.LocalDate

// One class serves several single-argument callbacks; kind selects which one runs.
class PermissionScreenLambda(
    val captured: Any,
    val kind: Int,
) : (Any?) -> Any? {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val profileId = arg as Long
                val bundle = bundleOf()
                AnalyticsHolder.getAnalytics().logEvent(bundle, "Login_mission_save")
                val self = captured as UiStateViewModel
                // The save runs on the IO dispatcher in viewModelScope, so this call returns
                // without waiting for it, and the save is cancelled if the ViewModel is cleared.
                self.viewModelScope.launch(
                    Dispatchers.IO + CoroutineErrorHandler(CoroutineExceptionHandler, 5),
                ) {
                    self.saveLoginMission(profileId)
                }
            }

            1 -> {
                val i = arg as Int
                val b = captured as SnapshotStateMap<*, *>
                // Entries follow the map's iteration order, so i picks the i-th entry and the
                // result is the enum name of its PermissionGroup key.
                val mapperPair = b.toList()
                val name = (mapperPair[i].first as PermissionGroup).name
                return name
            }

            2 -> {
                val index = arg as Int
                val b = captured as List<*>
                val intro = b[index] as AppIntroduction
                val id = intro.id
                return id
            }


            4 -> {
                // The hour and minute are copied into the picker before the listener is attached,
                // so these initial settings are not reported to it.
                val picker = arg as TimePicker
                val b = captured as CounterState
                val hour = b.hour.value as Number
                val hourInt = hour.toInt()
                picker.setHour(hourInt)
                val minute = b.minute.value as Number
                val minuteInt = minute.toInt()
                picker.setMinute(minuteInt)
                picker.setOnTimeChangedListener(TimePickerChangeListener(b))
            }

            5 -> {
                val defaultId = arg as Int
                val b = captured as LocalDate
                val longVal = defaultId.toLong()
                // Counts back arg days, so arg 3 gives the day three days earlier and a negative
                // arg moves forward; the text is in LocalDate's yyyy-MM-dd form.
                val minus = b.minusDays(longVal)
                val string = minus.toString()
                return string
            }

            6 -> {
                val index = arg as Int
                val b = captured as LazyPagingItems<*>
                var optTimeline: TimelineData? = null
                // Any failure in the lookup leaves optTimeline null, and a null item or a failed
                // lookup both return the index itself.
                try {
                    val r = b[index] as TimelineData?
                    optTimeline = r
                } catch (_: Throwable) {
                }
                val value = optTimeline?.date ?: index
                return value
            }


            8 -> {
                val index = arg as Int
                val b = captured as List<*>
                // A null element fails the !! check with a NullPointerException.
                val cls = b[index]!!.javaClass
                val simpleName = cls.getSimpleName()
                return simpleName
            }

            9 -> {
                val b = captured as Density
                // arg is ignored; the result is 56dp in pixels for the captured density, e.g. 112f
                // at density 2.
                return with(b) { 56.dp.toPx() }
            }


            11 -> {
                val item = arg as ScheduledLock
                @Suppress("UNCHECKED_CAST")
                val b = captured as List<DayOfWeek>
                val daysOfWeek = item.daysOfWeek
                // True if the schedule shares at least one day with the captured list; an empty
                // list on either side gives false.
                val result = daysOfWeek.any { b.contains(it) }
                return result
            }

            12 -> {
                val receiver = arg as SemanticsPropertyReceiver
                // captured becomes the node's description text, and the node is given the Image
                // role.
                receiver.contentDescription = captured as String
                receiver.role = Role.Image
            }


            else -> {
                val key = arg as Int
                val b = captured as UiState
                // captured must be a ContentResult whose content is a list of pairs; getOrNull
                // turns an out-of-range key into null instead of throwing.
                val pair = ((b as ContentResult<*>).content as List<*>).getOrNull(key) as Pair<*, *>?
                var result = pair?.first as String?
                if (result == null) {
                    // For example, key 5 on a three-item list returns "5".
                    result = key.toString()
                }
                return result
            }
        }
        return Unit
    }
}
