package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * channel and flow are built once per view model and kept for its whole lifetime.
 */
public final class PageViewModel extends ViewModel {
   public final Channel channel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
   public final Flow flow;
   /**
    * Whether the block screen's banner ad loads (BlockFragment's collector loads it on true): true once the
    * AppLovin SDK is up (startAdSdk).
    */
   public final MutableStateFlow<Boolean> uiState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

   public PageViewModel() {
      // Field initializers run before the constructor body, so channel is already set here.
      this.flow = FlowKt.receiveAsFlow(this.channel);
   }
}
