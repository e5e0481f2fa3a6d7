/*
 * Coroutine body that reads the current UI state and records whether an update prompt should be
 * shown. Only a ContentResult state supplies an AppVersionValidationInfo; any other state, a null
 * info or a null action leaves resultState untouched. An ABORT action stores the pair (true,
 * true), and a WARNING action stores (true, false) only when isEnabled is false.
 */
package app.ui.compose2;

import androidx.compose.runtime.MutableState;
import app.data4.AppVersionValidationInfo;
import app.lock.model.AbortLevel;

public final class StatusCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UiState viewModelState;
    public final boolean isEnabled;
    public final MutableState resultState;

    public StatusCheckCoroutine(UiState viewModelState, boolean isEnabled, MutableState resultState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModelState = viewModelState;
        this.isEnabled = isEnabled;
        this.resultState = resultState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StatusCheckCoroutine(this.viewModelState, this.isEnabled, this.resultState, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // create builds a fresh instance holding the same state, flag and target, and that copy
        // runs with Unit as its starting result.
        return ((StatusCheckCoroutine)this.create(((kotlinx.coroutines.CoroutineScope)scope), ((kotlin.coroutines.Continuation)continuation))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the resumed result carries a failure, so the checks below
        // run only on success.
        kotlin.ResultKt.throwOnFailure(result);

        // The content is cast directly, so a ContentResult holding another type throws
        // ClassCastException here.
        AppVersionValidationInfo info = this.viewModelState instanceof ContentResult ? (AppVersionValidationInfo)((ContentResult)this.viewModelState).getContent() : null;
        AbortLevel level = info == null ? null : info.getAction();
        // ABORT asks for the update; WARNING offers it, unless the user ignored it (isEnabled).
        if(level == AbortLevel.ABORT) {
            Boolean flag = Boolean.TRUE;
            this.resultState.setValue(new kotlin.Pair(flag, flag));
        } else if(level != null && AbortLevelSwitchMap.$SwitchMap$app$lock$model$AbortLevel[level.ordinal()] == 1 && !this.isEnabled) {
            this.resultState.setValue(new kotlin.Pair(Boolean.TRUE, Boolean.FALSE));
        }

        return kotlin.Unit.INSTANCE;
    }
}
