package app.datastore.actions;

// Suspend lambda that copies the stored settings with one boolean flag replaced
public final class BooleanSettingUpdateU extends m7.i implements u7.e {
   public Object settings;
   public final boolean enabled;

   public BooleanSettingUpdateU(boolean enabled, k7.e completion) {
      super(2, completion);
      this.enabled = enabled;
   }

   @Override
   public final k7.e create(Object value, k7.e completion) {
      BooleanSettingUpdateU update = new BooleanSettingUpdateU(enabled, completion);
      update.settings = value;
      return update;
   }

   @Override
   public final Object invoke(Object settings, Object continuation) {
      return ((BooleanSettingUpdateU) this.create((Settings2) settings, (k7.e) continuation)).invokeSuspend(g7.p_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      l7.a_2 coroutineSuspended = l7.a_2.COROUTINE_SUSPENDED;
      v0.d_2.q(result);
      SettingsBuilder updated = (SettingsBuilder) ((Settings2) this.settings).A();
      updated.setOverride(this.enabled);
      return updated.g();
   }
}
