/*
 * Performs one of two actions on the main activity, chosen by mode: 0 returns a state flow of the
 * 24-hour clock setting, and any other value launches a refresh job on the activity's view model
 * and returns Unit.
 */
package app.core

import android.text.format.DateFormat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.viewmodel.RefreshJob
import com.fenvarex.appdetox.qualitytime.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ActivityAction(private val activity: MainActivity, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        // Starts from a setting read on the spot, which is replaced when the flow emits from the
        // IO dispatcher.
        0 -> flow<Boolean> { TimeFormatFlow(activity).collect(this) }
            .flowOn(Dispatchers.IO)
            .stateIn(activity.lifecycleScope, L7.u0_2.a(), DateFormat.is24HourFormat(activity))
        else -> {
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch(Dispatchers.IO, block = RefreshJob(viewModel, null))
            Unit
        }
    }
}
