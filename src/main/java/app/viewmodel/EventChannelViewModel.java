package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class EventChannelViewModel extends ViewModel {
    /**
     * eventFlow is built from eventChannel when the view model is created.
     */
    public final K7.i eventChannel = A2.b_2.a(0, 7, null);
    public final L7.d_2 eventFlow = L7.r0_2.x(eventChannel);
}
