/*
 * Coroutine body that receives a boolean and, when it is true while the visible state checks as
 * set, writes false into both captured MutableStates. It never suspends, so one call runs it to
 * completion.
 */
package app.dashboard;

import androidx.compose.runtime.MutableState;
import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetFlagSuspendLambda extends SuspendLambda implements Function2 {
  /**
   * Holds the boolean argument; create fills it on the fresh copy before invokeSuspend reads it.
   */
  public boolean isEnabled;
  public final MutableState resetState;
  public final MutableState visibleState;

  public ResetFlagSuspendLambda(MutableState $visibleState, MutableState $resetState, Continuation $completion) {
    super(2, $completion);
    this.visibleState = $visibleState;
    this.resetState = $resetState;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    ResetFlagSuspendLambda resetFlagSuspendLambda = new ResetFlagSuspendLambda(this.visibleState, this.resetState, continuation);
    resetFlagSuspendLambda.isEnabled = ((Boolean) obj).booleanValue();
    return resetFlagSuspendLambda;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each call builds a new instance through create, so the argument lives on that copy and
    // separate calls share only the two states.
    return ((ResetFlagSuspendLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    AppHelpers.throwOnFailure(obj);
    boolean z = this.isEnabled;
    // Both conditions are needed: with isEnabled true and isChecked true, both states become
    // false, and if either is false no state changes.
    if (MissionScreenKt.isChecked(this.visibleState) && z) {
      Boolean value = Boolean.FALSE;
      this.visibleState.setValue(value);
      this.resetState.setValue(value);
    }
    return Unit.INSTANCE;
  }
}
