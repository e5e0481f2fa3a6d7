/*
 * Protobuf-lite builder for StatusMessage: each setter runs copyOnWrite before writing one long
 * field through a static mutator on StatusMessage, so messages already built stay unchanged.
 * StatusMessage.newBuilder creates it from the default instance.
 */
package app.datastore.actions;

import com.google.protobuf.GeneratedMessageLite;

public final class StatusBuilder extends GeneratedMessageLite.Builder<StatusMessage, StatusBuilder> {
   public StatusBuilder(StatusMessage defaultInstance) {
      super(defaultInstance);
   }

   /**
    * Any long is stored as given; the reset passes 0 here, and -1 for id, remaining time and
    * start.
    */
   public final void setBlockedCalls(long value) {
      this.copyOnWrite();
      StatusMessage.setBlockedCalls((StatusMessage)this.instance, value);
   }

   public final void setBlockedNotifications(long value) {
      this.copyOnWrite();
      StatusMessage.setBlockedNotifications((StatusMessage)this.instance, value);
   }

   public final void setId(long value) {
      this.copyOnWrite();
      StatusMessage.setId((StatusMessage)this.instance, value);
   }

   public final void setRemainingTime(long value) {
      this.copyOnWrite();
      StatusMessage.setRemainingTime((StatusMessage)this.instance, value);
   }

   public final void setStartAt(long value) {
      this.copyOnWrite();
      StatusMessage.setStartAt((StatusMessage)this.instance, value);
   }
}
