package app.datastore.actions;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class StatusMessage extends GeneratedMessageLite<StatusMessage, StatusBuilder> {
   public static final int BLOCKEDCALLS_FIELD_NUMBER = 5;
   public static final int BLOCKEDNOTIFICATIONS_FIELD_NUMBER = 4;
   public static final int ID_FIELD_NUMBER = 1;
   private static volatile Parser<StatusMessage> PARSER = null;
   public static final int REMAININGTIME_FIELD_NUMBER = 2;
   public static final int STARTAT_FIELD_NUMBER = 3;
   private static final StatusMessage DEFAULT_INSTANCE;
   private long blockedCalls_;
   private long blockedNotifications_;
   private long id_;
   private long remainingTime_;
   private long startAt_;

   static {
      StatusMessage defaultInstance = new StatusMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(StatusMessage.class, defaultInstance);
   }

   public static StatusMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static StatusBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static void setBlockedCalls(StatusMessage message, long value) {
      message.blockedCalls_ = value;
   }

   public static void setBlockedNotifications(StatusMessage message, long value) {
      message.blockedNotifications_ = value;
   }

   public static void setId(StatusMessage message, long value) {
      message.id_ = value;
   }

   public static void setRemainingTime(StatusMessage message, long value) {
      message.remainingTime_ = value;
   }

   public static void setStartAt(StatusMessage message, long value) {
      message.startAt_ = value;
   }

   public final long getBlockedCalls() {
      return this.blockedCalls_;
   }

   public final long getBlockedNotifications() {
      return this.blockedNotifications_;
   }

   public final long getId() {
      return this.id_;
   }

   public final long getRemainingTime() {
      return this.remainingTime_;
   }

   public final long getStartAt() {
      return this.startAt_;
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      // Cases follow the order of the protobuf lite method kinds
      int ordinal = method.ordinal();
      switch (ordinal) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] fields = new Object[]{"id_", "remainingTime_", "startAt_", "blockedNotifications_", "blockedCalls_"};
            // Protobuf-lite schema: header, then fields 1 to 5, each an int64.
            String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002\u0004\u0002\u0005\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, fields);
         case 3:
            return new StatusMessage();
         case 4:
            return new StatusBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser<StatusMessage> parser = PARSER;
            if (parser == null) {
               synchronized (StatusMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }
}
