package app.ui.compose2;

import androidx.compose.runtime.MutableState;
import app.data4.AppVersionValidationInfo;
import app.lock.model.AbortLevel;

/**
 * Reads the validation info once per run. Later changes to viewModelState are not seen by that
 * run.
 */
public final class StatusCheckCoroutine extends m7.i implements u7.e {
    public final EmptyDefaults viewModelState;
    public final boolean isEnabled;
    public final MutableState resultState;

    public StatusCheckCoroutine(EmptyDefaults viewModelState, boolean isEnabled, MutableState resultState, k7.e continuation) {
        super(2, continuation);
        this.viewModelState = viewModelState;
        this.isEnabled = isEnabled;
        this.resultState = resultState;
    }

    @Override
    public final k7.e create(Object value, k7.e continuation) {
        // Each start gets a fresh instance holding the same captured state.
        return new StatusCheckCoroutine(this.viewModelState, this.isEnabled, this.resultState, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((StatusCheckCoroutine)this.create(((I7.F_2)scope), ((k7.e)continuation))).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v0.d_2.q(result);

        AppVersionValidationInfo info = (AppVersionValidationInfo)this.viewModelState.getValue();
        // A null info gives a null level, so the state is left as it is.
        AbortLevel level = info == null ? null : info.action;
        // Only an ABORT level updates the result; WARNING is ignored here.
        if(level == AbortLevel.ABORT) {
            Boolean flag = Boolean.TRUE;
            this.resultState.setValue(new g7.g_2(flag, flag));
        }

        return g7.p_2.a;
    }
}
