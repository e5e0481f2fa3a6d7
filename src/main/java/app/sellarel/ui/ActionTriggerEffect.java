package app.sellarel.ui;

/**
 * Runs action once per start. create copies the same action into every new instance.
 */
public final class ActionTriggerEffect extends m7.i implements u7.e {

    public final u7.a_2 action;

    public ActionTriggerEffect(u7.a_2 action, k7.e continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        return new ActionTriggerEffect(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a fresh instance and runs it immediately.
        ActionTriggerEffect effect = (ActionTriggerEffect) create((I7.F_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        this.action.invoke();
        return g7.p_2.a;
    }
}
