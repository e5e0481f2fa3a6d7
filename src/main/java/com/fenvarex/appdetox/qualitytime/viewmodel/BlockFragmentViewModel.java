package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@StabilityInferred
public final class BlockFragmentViewModel extends ViewModel {

    public final Channel events;

    public final Flow eventState;

    /**
     * eventState wraps events, so events must be assigned first. Both fields are final and stay
     * fixed for the view model's lifetime.
     */
    public BlockFragmentViewModel() {
        events = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
        eventState = FlowKt.receiveAsFlow(events);
    }

}
