/*
 * Wraps a downstream L7.j in one of two collector types chosen by a fixed variant, then collects
 * upstream with that wrapper. Variants 0 to 25 build a CaseFlowCollector, and 26 and above build
 * an IxnoVioCollector. Only variants 0 to 9 pass their own number on as the index; from 10 on the
 * index is shifted up, so CaseFlowCollector indexes 10, 13, 14 and 16 are never built here.
 * Whatever the variant, c calls upstream once and hands back either the COROUTINE_SUSPENDED result
 * or g7.p_2.a.
 */
package app.viewmodel;

import app.ixnovio.IxnoVioCollector;

public final class FlowSwitchOperator implements L7.i {
   /**
    * Fixed at construction and read on each call to c; any value below 0 or above 28 takes the
    * default branch.
    */
   public final int variant;
   /**
    * Called exactly once per call to c, with a fresh collector each time, so no collector is
    * shared between collections.
    */
   public final L7.i upstream;

   /**
    * Arguments come upstream first and variant second, the reverse of the field order.
    */
   public FlowSwitchOperator(L7.i upstream, int variant) {
      this.variant = variant;
      this.upstream = upstream;
   }

   // Each variant wraps the downstream collector in its own collector kind before collecting upstream
   public final Object c(L7.j downstream, k7.e continuation) {
      Object result;
      // Every case has the same shape and differs only in collector class and index, so a new case
      // must copy the COROUTINE_SUSPENDED check as well.
      switch(this.variant) {
      case 0: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 0);
         result = this.upstream.c(collector, continuation);
         // Any result other than COROUTINE_SUSPENDED is swapped for g7.p_2.a and returned at once;
         // only the suspended value falls through the break to the final return.
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 1: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 1);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 2: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 2);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 3: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 3);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 4: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 4);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 5: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 5);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 6: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 6);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 7: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 7);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 8: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 8);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 9: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 9);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      // From here on the index no longer equals the variant: 10 becomes 11 and 11 becomes 12, so
      // index 10 is skipped.
      case 10: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 11);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 11: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 12);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 12: {
         // Variant 12 jumps three places to index 15, skipping 13 and 14.
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 15);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      // From variant 13 onward the index is the variant plus four, for example 13 to 17, 16 to 20
      // and 25 to 29, which also skips index 16.
      case 13: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 17);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 14: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 18);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 15: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 19);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 16: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 20);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 17: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 21);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 18: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 22);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 19: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 23);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 20: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 24);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 21: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 25);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 22: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 26);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 23: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 27);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 24: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 28);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 25: {
         CaseFlowCollector collector = new CaseFlowCollector(downstream, 29);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      // Variants 26 to 28 switch to IxnoVioCollector with indexes 0 to 2.
      case 26: {
         IxnoVioCollector collector = new IxnoVioCollector(downstream, 0);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 27: {
         IxnoVioCollector collector = new IxnoVioCollector(downstream, 1);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      case 28: {
         IxnoVioCollector collector = new IxnoVioCollector(downstream, 2);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
         break;
      }
      // Variant 29 and any out-of-range value, negatives included, end up here as IxnoVioCollector
      // index 3.
      default: {
         IxnoVioCollector collector = new IxnoVioCollector(downstream, 3);
         result = this.upstream.c(collector, continuation);
         if (result != l7.a_2.COROUTINE_SUSPENDED) {
            return g7.p_2.a;
         }
      }
      }

      // Reached only when upstream returned COROUTINE_SUSPENDED, since every other result has
      // already returned g7.p_2.a.
      return result;
   }
}
