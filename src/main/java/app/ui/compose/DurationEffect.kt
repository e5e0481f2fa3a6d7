/*
 * Groups several unrelated two-argument callbacks in one class. classId picks the behavior, and
 * both arguments are cast to the types that case expects. Most cases compare an old value with a
 * new one and return a Boolean. Case 0 builds a list key, case 2 builds a list of saved values,
 * and the last case applies window insets to a view's bottom margin.
 */
package app.ui.compose

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.core.a_2
import androidx.core.view.WindowInsetsCompat
import app.data4.DataExport
import app.ui.compose2.PagerStateImpl2
import java.time.Instant
import java.time.ZonedDateTime

class DurationEffect(val classId: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (classId) {
            0 -> {
                val index = o as Int
                val item = o1 as DataExport
                // The key is the item's file path, or the index when the file or its path is null.
                // For example, index 3 with no file gives 3.
                item.file?.path ?: index
            }
            // filterEquals compares action, data, type, package, component and categories, and
            // ignores extras.
            1 -> (o as Intent).filterEquals(o1 as Intent)
            2 -> {
                // Only the second argument is read. The three saveable values are returned in a
                // fixed order.
                val state = o1 as PagerStateImpl2
                listOf(state.saveableFirst(), state.saveableSecond(), state.saveableThird())
            }
            // True when both values fall on the same calendar date, each taken in its own zone.
            // For example, 23:30 and 00:30 the next day differ even though they are one hour
            // apart.
            3 -> (o as ZonedDateTime).toLocalDate().isEqual((o1 as ZonedDateTime).toLocalDate())
            // For ISO dates, == and isEqual agree, so this gives the same result as cases 3, 7 and
            // 8.
            4 -> (o as ZonedDateTime).toLocalDate() == (o1 as ZonedDateTime).toLocalDate()
            5 -> {
                val old = o as Pair<*, *>
                val newValue = o1 as Pair<*, *>
                // Each epoch-millis number in the old pair is turned into an Instant, passed to
                // a_2.p, and compared with the matching element of the new pair. Both elements
                // must match.
                a_2.p(Instant.ofEpochMilli((old.first as Number).toLong())) == newValue.first &&
                    a_2.p(Instant.ofEpochMilli((old.second as Number).toLong())) == newValue.second
            }
            // The old pair holds ZonedDateTimes. Their local dates are compared element by element
            // with the new pair.
            6 -> {
                val old = o as Pair<*, *>
                val newValue = o1 as Pair<*, *>
                (old.first as ZonedDateTime).toLocalDate() == newValue.first &&
                    (old.second as ZonedDateTime).toLocalDate() == newValue.second
            }
            7 -> (o as ZonedDateTime).toLocalDate().isEqual((o1 as ZonedDateTime).toLocalDate())
            8 -> (o as ZonedDateTime).toLocalDate().isEqual((o1 as ZonedDateTime).toLocalDate())
            else -> {
                val view = o as View
                val windowInsets = o1 as WindowInsetsCompat
                // Uses the bottom value of these insets as the new bottom margin and keeps the
                // other three margins.
                val insets = windowInsets.getInsets(2)
                // Throws if the view's layout params are not margin params.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, insets.bottom)
                view.layoutParams = params
                // Passes the same insets object on.
                windowInsets
            }
        }
    }
}
