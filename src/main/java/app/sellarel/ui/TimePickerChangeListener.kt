/*
 * Copies each time change from an Android TimePicker into the two int values of a CounterState.
 */
package app.sellarel.ui

import android.widget.TimePicker
import app.ui.compose2.CounterState

class TimePickerChangeListener (
    private val pickerState: CounterState

    ): TimePicker.OnTimeChangedListener  {
    /**
     * hourOfDay is always in 24-hour form, from 0 to 23, even when the picker shows AM and PM.
     */
    override fun onTimeChanged(picker: TimePicker, hourOfDay: Int, minute: Int) {
        // Mirror the picker's time into the state
        pickerState.firstValue.intValue = hourOfDay
        pickerState.secondValue.intValue = minute
    }

}
