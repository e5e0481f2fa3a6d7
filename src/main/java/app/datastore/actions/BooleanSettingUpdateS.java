/*
 * Returns a copy of a Settings message with its daily recap flag set to the boolean captured at
 * construction. invoke builds a fresh instance that holds the current settings. It then runs
 * invokeSuspend once, which returns the new message without suspending.
 */
package app.datastore.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Suspend lambda that copies the stored settings with one boolean flag replaced
public final class BooleanSettingUpdateS extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object settings;
   public final boolean enabled;

   public BooleanSettingUpdateS(boolean enabled, Continuation completion) {
      super(2, completion);
      this.enabled = enabled;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each call gets its own instance, so the captured flag is reused while the settings value
      // belongs to that one call.
      BooleanSettingUpdateS update = new BooleanSettingUpdateS(enabled, completion);
      update.settings = value;
      return update;
   }

   @Override
   public final Object invoke(Object settings, Object continuation) {
      return ((BooleanSettingUpdateS) this.create((Settings) settings, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // toBuilder starts from a copy, so the input message stays unchanged and every other field
      // carries over.
      SettingsBuilder updated = (SettingsBuilder) ((Settings) this.settings).toBuilder();
      updated.setDailyRecapEnabled(this.enabled);
      return updated.build();
   }
}
