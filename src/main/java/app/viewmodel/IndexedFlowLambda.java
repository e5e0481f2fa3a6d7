package app.viewmodel;

import app.coroutines.AppHelpers;

/**
 * One class serves 30 variants. Each variant passes result through AppHelpers.throwOnFailure and
 * otherwise completes with unit.
 */
public final class IndexedFlowLambda extends m7.i implements u7.f {
   public final int variant;

   /**
    * d always passes arity 3, matching its three arguments.
    */
   public IndexedFlowLambda(int arity, k7.e completion, int variant) {
      super(arity, completion);
      this.variant = variant;
   }

   /**
    * Builds a fresh instance per call, so variant and completion never leak between invocations.
    */
   public final Object d(Object collector, Object error, Object continuation) {
      k7.e completion = (k7.e)continuation;
      // Variants 0 to 28 are copied as is. Any other value, including negatives, becomes 29 in the
      // default branch.
      switch(this.variant) {
      case 0: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 0);
         g7.p_2 unit = g7.p_2.a;
         // The body runs at once and its return value is dropped, so d returns unit in every
         // branch.
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 1: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 1);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 2: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 2);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 3: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 3);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 4: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 4);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 5: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 5);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 6: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 6);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 7: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 7);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 8: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 8);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 9: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 9);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 10: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 10);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 11: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 11);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 12: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 12);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 13: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 13);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 14: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 14);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 15: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 15);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 16: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 16);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 17: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 17);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 18: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 18);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 19: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 19);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 20: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 20);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 21: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 21);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 22: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 22);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 23: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 23);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 24: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 24);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 25: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 25);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 26: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 26);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 27: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 27);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 28: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 28);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      // Maps anything above 28 or below 0 to 29, so every instance built by d has a variant in 0
      // to 29.
      default: {
         IndexedFlowLambda lambda = new IndexedFlowLambda(3, completion, 29);
         g7.p_2 unit = g7.p_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      }
   }

   /**
    * All branches are alike. None of them ever returns the COROUTINE_SUSPENDED marker, so the
    * lambda completes in one pass or throws.
    */
   public final Object invokeSuspend(Object result) {
      g7.p_2 unit = g7.p_2.a;
      switch(this.variant) {
      case 0: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         // Checked before returning unit, so whatever throwOnFailure reports on result is not
         // turned into a normal completion.
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 1: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 2: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 3: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 4: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 5: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 6: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 7: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 8: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 9: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 10: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 11: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 12: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 13: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 14: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 15: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 16: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 17: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 18: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 19: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 20: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 21: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 22: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 23: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 24: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 25: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 26: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 27: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      case 28: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      default: {
         l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
         AppHelpers.throwOnFailure(result);
         return unit;
      }
      }
   }
}
