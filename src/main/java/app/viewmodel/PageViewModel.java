package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * channel and flow are built once per view model and kept for its whole lifetime.
 */
public final class PageViewModel extends ViewModel {
   public final K7.i channel = app.util.AppHelpers.createChannel(-2, 6, null);
   public final L7.d_2 flow;

   public PageViewModel() {
      // Field initializers run before the constructor body, so channel is already set here.
      this.flow = L7.r0_2.x(this.channel);
   }
}
