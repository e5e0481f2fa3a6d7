/*
 * One class carries thirty small coroutine bodies, chosen by caseIndex. invoke takes three
 * arguments, builds a fresh instance with the same index and runs its invokeSuspend at once. Every
 * body only checks the resume value through AppHelpers.throwOnFailure and returns Unit, so no call
 * suspends. Case 10 takes a PressGestureScope and an Offset, the shape of a press-gesture handler,
 * and all others take a FlowCollector and a Throwable, the shape of a flow error or completion
 * handler.
 */
package app.dashboard;

import androidx.compose.foundation.gestures.PressGestureScope;
import androidx.compose.ui.geometry.Offset;
import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  /**
   * Selects the body in both invoke and invokeSuspend. Indices 0 to 28 have their own cases, and
   * any other value falls to default, which invoke turns into 29.
   */
  public final int caseIndex;

  /**
   * arity is passed to SuspendLambda unchanged; every instance that invoke creates gets 3,
   * matching the three parameters of Function3 including the trailing Continuation.
   */
  public SwitchSuspendLambda(int arity, Continuation continuation, int caseIndex2) {
    super(arity, continuation);
    this.caseIndex = caseIndex2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // Each branch first casts its arguments, so a wrong type throws ClassCastException before any
    // instance is made. It then runs the new instance synchronously and returns Unit whatever
    // invokeSuspend returned.
    switch (this.caseIndex) {
      case 0:
        FlowCollector collector = (FlowCollector) obj;
        Throwable throwable = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // The caller's Continuation becomes the completion of the new instance. Because
        // invokeSuspend is called directly rather than through resumeWith, the result comes back
        // here instead of being delivered to that completion.
        new SwitchSuspendLambda(3, continuation, 0).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 1:
        FlowCollector collector2 = (FlowCollector) obj;
        Throwable throwable2 = (Throwable) obj2;
        Continuation continuation2 = (Continuation) obj3;
        // For example, invoke(collector, error, cont) on an instance with index 1 builds
        // SwitchSuspendLambda(3, cont, 1), whose invokeSuspend reaches case 1 and returns Unit.
        new SwitchSuspendLambda(3, continuation2, 1).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 2:
        FlowCollector collector3 = (FlowCollector) obj;
        Throwable throwable3 = (Throwable) obj2;
        Continuation continuation3 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation3, 2).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 3:
        FlowCollector collector4 = (FlowCollector) obj;
        Throwable throwable4 = (Throwable) obj2;
        Continuation continuation4 = (Continuation) obj3;
        // The Throwable argument is cast like the collector; a null passes the cast, since casting
        // null never fails in Java.
        new SwitchSuspendLambda(3, continuation4, 3).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 4:
        FlowCollector collector5 = (FlowCollector) obj;
        Throwable throwable5 = (Throwable) obj2;
        Continuation continuation5 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation5, 4).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 5:
        FlowCollector collector6 = (FlowCollector) obj;
        Throwable throwable6 = (Throwable) obj2;
        Continuation continuation6 = (Continuation) obj3;
        // A new instance is created for each call, so each invocation gets its own coroutine
        // object and the receiver's own invokeSuspend is not run by invoke.
        new SwitchSuspendLambda(3, continuation6, 5).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 6:
        FlowCollector collector7 = (FlowCollector) obj;
        Throwable throwable7 = (Throwable) obj2;
        Continuation continuation7 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation7, 6).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 7:
        FlowCollector collector8 = (FlowCollector) obj;
        Throwable throwable8 = (Throwable) obj2;
        Continuation continuation8 = (Continuation) obj3;
        // Each explicit case passes its own number, so the copy lands in the matching
        // invokeSuspend branch; index 7 maps to index 7.
        new SwitchSuspendLambda(3, continuation8, 7).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 8:
        FlowCollector collector9 = (FlowCollector) obj;
        Throwable throwable9 = (Throwable) obj2;
        Continuation continuation9 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation9, 8).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 9:
        FlowCollector collector10 = (FlowCollector) obj;
        Throwable throwable10 = (Throwable) obj2;
        Continuation continuation10 = (Continuation) obj3;
        // Case 9 ends the first run of FlowCollector handlers; the next index switches argument
        // types.
        new SwitchSuspendLambda(3, continuation10, 9).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 10:
        // Case 10 expects a PressGestureScope first and an Offset second, so passing a
        // FlowCollector here throws ClassCastException.
        PressGestureScope pressGestureScope = (PressGestureScope) obj;
        Offset position = (Offset) obj2;
        Continuation continuation11 = (Continuation) obj3;
        // Offset is a Compose value class, and here it arrives as a boxed object, as the cast
        // shows, rather than as a raw packed value.
        new SwitchSuspendLambda(3, continuation11, 10).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 11:
        FlowCollector collector11 = (FlowCollector) obj;
        Throwable throwable11 = (Throwable) obj2;
        Continuation continuation12 = (Continuation) obj3;
        // From case 11 the FlowCollector and Throwable shape returns and holds through case 28 and
        // the default.
        new SwitchSuspendLambda(3, continuation12, 11).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 12:
        FlowCollector collector12 = (FlowCollector) obj;
        Throwable throwable12 = (Throwable) obj2;
        Continuation continuation13 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation13, 12).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 13:
        FlowCollector collector13 = (FlowCollector) obj;
        Throwable throwable13 = (Throwable) obj2;
        Continuation continuation14 = (Continuation) obj3;
        // Index 13 yields SwitchSuspendLambda(3, cont, 13); its completion is the third argument,
        // which must be a Continuation or the cast fails.
        new SwitchSuspendLambda(3, continuation14, 13).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 14:
        FlowCollector collector14 = (FlowCollector) obj;
        Throwable throwable14 = (Throwable) obj2;
        Continuation continuation15 = (Continuation) obj3;
        // The copy always gets arity 3, whatever arity the receiver itself was built with.
        new SwitchSuspendLambda(3, continuation15, 14).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 15:
        FlowCollector collector15 = (FlowCollector) obj;
        Throwable throwable15 = (Throwable) obj2;
        Continuation continuation16 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation16, 15).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 16:
        FlowCollector collector16 = (FlowCollector) obj;
        Throwable throwable16 = (Throwable) obj2;
        Continuation continuation17 = (Continuation) obj3;
        // These cases differ only in the index passed on; changing one index sends the copy to a
        // different invokeSuspend branch.
        new SwitchSuspendLambda(3, continuation17, 16).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 17:
        FlowCollector collector17 = (FlowCollector) obj;
        Throwable throwable17 = (Throwable) obj2;
        Continuation continuation18 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation18, 17).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 18:
        FlowCollector collector18 = (FlowCollector) obj;
        Throwable throwable18 = (Throwable) obj2;
        Continuation continuation19 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation19, 18).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 19:
        FlowCollector collector19 = (FlowCollector) obj;
        Throwable throwable19 = (Throwable) obj2;
        Continuation continuation20 = (Continuation) obj3;
        // Like every branch, this one returns Unit.INSTANCE directly, so the caller never sees a
        // suspension marker from it.
        new SwitchSuspendLambda(3, continuation20, 19).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 20:
        FlowCollector collector20 = (FlowCollector) obj;
        Throwable throwable20 = (Throwable) obj2;
        Continuation continuation21 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation21, 20).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 21:
        FlowCollector collector21 = (FlowCollector) obj;
        Throwable throwable21 = (Throwable) obj2;
        Continuation continuation22 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation22, 21).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 22:
        FlowCollector collector22 = (FlowCollector) obj;
        Throwable throwable22 = (Throwable) obj2;
        Continuation continuation23 = (Continuation) obj3;
        // With a collector, an IOException and cont, index 22 gives a copy with index 22 that runs
        // its check and returns Unit.
        new SwitchSuspendLambda(3, continuation23, 22).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 23:
        FlowCollector collector23 = (FlowCollector) obj;
        Throwable throwable23 = (Throwable) obj2;
        Continuation continuation24 = (Continuation) obj3;
        // A copy is built even when the Throwable is null, since no branch inspects the arguments'
        // values.
        new SwitchSuspendLambda(3, continuation24, 23).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 24:
        FlowCollector collector24 = (FlowCollector) obj;
        Throwable throwable24 = (Throwable) obj2;
        Continuation continuation25 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation25, 24).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 25:
        FlowCollector collector25 = (FlowCollector) obj;
        Throwable throwable25 = (Throwable) obj2;
        Continuation continuation26 = (Continuation) obj3;
        // Each invocation allocates exactly one SwitchSuspendLambda.
        new SwitchSuspendLambda(3, continuation26, 25).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 26:
        FlowCollector collector26 = (FlowCollector) obj;
        Throwable throwable26 = (Throwable) obj2;
        Continuation continuation27 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation27, 26).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 27:
        FlowCollector collector27 = (FlowCollector) obj;
        Throwable throwable27 = (Throwable) obj2;
        Continuation continuation28 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation28, 27).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 28:
        FlowCollector collector28 = (FlowCollector) obj;
        Throwable throwable28 = (Throwable) obj2;
        Continuation continuation29 = (Continuation) obj3;
        // Case 28 is the highest index with its own branch; index 29 exists only through the
        // default below.
        new SwitchSuspendLambda(3, continuation29, 28).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      default:
        // Any index above 28 or below 0, such as 35 or -1, lands here and builds a copy with index
        // 29, whose invokeSuspend also takes its default branch.
        FlowCollector collector29 = (FlowCollector) obj;
        Throwable throwable29 = (Throwable) obj2;
        Continuation continuation30 = (Continuation) obj3;
        new SwitchSuspendLambda(3, continuation30, 29).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Every branch does the same work: it calls AppHelpers.throwOnFailure on the resume value and
    // returns Unit, so the result never depends on caseIndex.
    switch (this.caseIndex) {
      case 0:
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // When reached from invoke, the value checked is Unit.INSTANCE.
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 1:
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 2:
        CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 3:
        CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 4:
        CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 5:
        CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 6:
        CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 7:
        CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 8:
        // Case 8 shows the whole body: one check and a Unit result, with no state kept between
        // calls.
        CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 9:
        CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 10:
        // Case 10, the press-gesture body, does no more than the flow handlers; nothing about the
        // press position reaches this method.
        CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 11:
        CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 12:
        CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 13:
        CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 14:
        CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 15:
        // Because no branch suspends, label-based resumption is never needed, and this class keeps
        // no label field.
        CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 16:
        CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 17:
        CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 18:
        CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 19:
        CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 20:
        // Returning Unit rather than COROUTINE_SUSPENDED means the coroutine completes in this
        // single step.
        CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 21:
        CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 22:
        CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 23:
        CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 24:
        // Changing one of these branches changes only the behaviour for that index, since invoke
        // routes to it by number alone.
        CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 25:
        CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 26:
        CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 27:
        CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      case 28:
        CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
      default:
        CoroutineSingletons coroutineSingletons30 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Indices outside 0 to 28 reach here, including the 29 that invoke assigns, and behave
        // exactly like the listed cases.
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
  }
}
