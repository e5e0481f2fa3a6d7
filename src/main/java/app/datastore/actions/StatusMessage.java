package app.datastore.actions;

import com.bumptech.glide.EnumOrdinals;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class StatusMessage extends GeneratedMessageLite {
   public static final int BLOCKEDCALLS_FIELD_NUMBER = 5;
   public static final int BLOCKEDNOTIFICATIONS_FIELD_NUMBER = 4;
   public static final int ID_FIELD_NUMBER = 1;
   private static volatile Parser PARSER = null;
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
      return (StatusBuilder)DEFAULT_INSTANCE.createBuilder();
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
   public final Object dynamicMethod(int method) {
      // Cases follow the order of the protobuf lite method kinds
      int ordinal = EnumOrdinals.ordinal(method);
      switch (ordinal) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] fields = new Object[]{"", "remainingTime_", "startAt_", "blockedNotifications_", "blockedCalls_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new StatusMessage();
         case 4:
            return new StatusBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (StatusMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
