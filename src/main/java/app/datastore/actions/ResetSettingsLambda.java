package app.datastore.actions;

import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetSettingsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;

   public ResetSettingsLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      ResetSettingsLambda lambda = new ResetSettingsLambda(2, completion);
      lambda.scope = scope;
      return lambda;
   }

   @Override
   public final Object invoke(Object settings, Object completion) {
      return ((ResetSettingsLambda)this.create((Settings)settings, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Settings settings = (Settings)this.scope;
      SettingsBuilder builder = (SettingsBuilder)settings.toBuilder();
      builder.setTitle("");
      builder.setSubtitle("");
      builder.setAllDay(true);
      builder.setOverride(false);
      builder.setEnabled(true);
      builder.setHolidaysExcluded(true);
      builder.setWeekendsExcluded(true);
      builder.setRecurring(true);
      builder.setLocked(true);
      builder.setAlarmEnabled(true);
      builder.addAllAllowedApps(SetsKt.emptySet());
      builder.setLabel("");
      StatusBuilder statusBuilder = StatusMessage.newBuilder();
      statusBuilder.setId(-1L);
      statusBuilder.setRemainingTime(-1L);
      statusBuilder.setStartAt(-1L);
      statusBuilder.setBlockedCalls(0L);
      statusBuilder.setBlockedNotifications(0L);
      StatusMessage status = (StatusMessage)statusBuilder.build();
      builder.setStatus(status);
      builder.setSound(false);
      builder.setScheduleEnabled(false);
      builder.setRepeatDaily(false);
      builder.setBlockNotifications(false);
      builder.setRemainingTime(0L);
      builder.setStartTime(0L);
      builder.setBlockedCallsCount(0L);
      builder.setBlockedNotificationsCount(0L);
      builder.clearId();
      builder.clearStartAt();
      builder.setShowDialogGuideToSc();
      builder.setDescription("");
      builder.clearRemainingTime();
      builder.clearAllowList();
      builder.setAutoResume(true);
      builder.setVisible(true);
      builder.setActive(true);
      builder.setName("");
      builder.setPaused(true);
      builder.setMuted(true);
      return builder.build();
   }
}
