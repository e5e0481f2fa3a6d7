package app.core

import android.text.format.DateFormat
import com.fenvarex.appdetox.qualitytime.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the device uses the 24-hour time format. */
class TimeFormatFlow(private val activity: MainActivity) {
    suspend fun collect(collector: FlowCollector<Boolean>) {
        val is24Hour = DateFormat.is24HourFormat(activity)
        collector.emit(is24Hour)
    }
}
