package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class EventChannelViewModel : ViewModel() {
    /**
     * events is built from eventChannel when the view model is created.
     */
    val eventChannel = Channel<Any>(Channel.UNLIMITED)
    val events = eventChannel.receiveAsFlow()

    fun onPopBackStack() {
        eventChannel.trySend(PopBackStackEvent)
    }
}
