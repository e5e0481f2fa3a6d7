/*
 * A three-argument suspend lambda whose only varying part is a variant number copied into each new
 * instance. invoke reads only its third argument, builds a fresh instance with that continuation
 * and a variant taken from its own, runs invokeSuspend on it with Unit, and returns Unit.
 * invokeSuspend does the same two steps in every case: it passes the resume value to
 * AppHelpers.throwOnFailure and returns Unit. As a result the variant changes no output; it only
 * decides which identical case runs.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.coroutines.AppHelpers;

public final class IndexedFlowLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * Set once in the constructor and read by both switches; invoke copies it into each new
    * instance, except that values outside 0 to 28 become 29.
    */
   public final int variant;

   /**
    * SuspendLambda receives the arity; invoke always passes 3, matching Function3.
    */
   public IndexedFlowLambda(int arity, Continuation completion, int variant) {
      super(arity, completion);
      this.variant = variant;
   }

   /**
    * The first two arguments are never read, so collector and error may be anything, including
    * null.
    */
   @Override
   public final Object invoke(Object collector, Object error, Object continuation) {
      // A third argument that is not a Continuation throws ClassCastException here, before any
      // case runs.
      Continuation completion = (Continuation)continuation;
      // Cases 0 to 28 give the copy the same variant; only the default rewrites it, so a variant
      // round-trips through invoke unchanged just when it lies in 0 to 28.
      switch(this.variant) {
      case 0: {
         // A fresh instance is built on each call, so this object is never run twice and shares
         // nothing with the copy but the continuation it was given.
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 0);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         // The copy is run with Unit as its resume value, and what it returns is dropped in favour
         // of Unit, so invoke gives back Unit unless invokeSuspend throws.
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 1: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 1);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 2: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 2);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 3: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 3);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 4: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 4);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 5: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 5);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 6: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 6);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 7: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 7);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 8: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 8);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 9: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 9);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      // Like each numbered case, this differs from its neighbours only in the variant it gives the
      // copy.
      case 10: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 10);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 11: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 11);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 12: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 12);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 13: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 13);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 14: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 14);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 15: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 15);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 16: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 16);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 17: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 17);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 18: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 18);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 19: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 19);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 20: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 20);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 21: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 21);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 22: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 22);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 23: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 23);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 24: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 24);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 25: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 25);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 26: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 26);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 27: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 27);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 28: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 28);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      // Variant 29 and every value below 0 or above 28 land here and the copy is stamped 29; for
      // example, variant -1 or 40 yields a copy with variant 29, and the result is still Unit.
      default: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 29);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         // An exception thrown inside invokeSuspend is not caught, so it leaves invoke and goes to
         // its caller.
         lambda.invokeSuspend(unit);
         return unit;
      }
      }
   }

   /**
    * Runs when invoke calls it with Unit, and also when SuspendLambda resumes the coroutine with a
    * value.
    */
   public final Object invokeSuspend(Object result) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // All thirty branches do the same thing, so a new variant needs no new case; the default
      // already behaves like every numbered one.
      switch(this.variant) {
      case 0: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // The only step that reads the resume value; any exception it raises leaves invokeSuspend
         // before Unit is returned.
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 1: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 2: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 3: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 4: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 5: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 6: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 7: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 8: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 9: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 10: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 11: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 12: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 13: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 14: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 15: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 16: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 17: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 18: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 19: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 20: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 21: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 22: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 23: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 24: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 25: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 26: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 27: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 28: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      // Covers variant 29 and any other value, with the same two steps as the numbered cases.
      default: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      }
   }
}
