package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * channel and flow are built once per view model and kept for its whole lifetime.
 */
public final class PageViewModel extends ViewModel {
   public final Channel channel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
   public final Flow flow;

   public PageViewModel() {
      // Field initializers run before the constructor body, so channel is already set here.
      this.flow = FlowKt.receiveAsFlow(this.channel);
   }
}
