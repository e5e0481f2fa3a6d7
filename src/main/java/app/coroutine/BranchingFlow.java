/*
 * Wraps an upstream Flow so that each collection goes through a BranchCollector built from the
 * downstream collector, the shared ServiceContainer and a branch index. No state is kept between
 * collections: collect builds a fresh BranchCollector each time and forwards the caller's
 * continuation, so an upstream suspension passes straight through.
 */
package app.coroutine;

import app.di.ServiceContainer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BranchingFlow implements Flow {
   public final int branch;
   public final Flow upstream;
   public final ServiceContainer mapper;

   public BranchingFlow(Flow upstream, ServiceContainer mapper, int branch) {
      super();
      this.branch = branch;
      this.upstream = upstream;
      this.mapper = mapper;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      // Only 0 selects branch 0; any other value, for example 1 or 7, builds the collector with
      // index 1.
      switch (this.branch) {
         case 0: {
            Object ret = this.upstream.collect(new BranchCollector(collector, this.mapper, 0), completion);
            // COROUTINE_SUSPENDED is returned as is so the caller suspends too; any other upstream
            // result is replaced by Unit.
            return ret != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : ret;
         }
         default: {
            Object ret = this.upstream.collect(new BranchCollector(collector, this.mapper, 1), completion);
            return ret != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : ret;
         }
      }
   }
}
