package app.datastore.actions;

import app.dao.UsageRepository;
import app.flow.Flow;
import app.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendStageWrapper implements Flow {
   public final int stage;
   public final UsageRepository transform;
   public final Flow upstream;

   public SuspendStageWrapper(Flow upstream, UsageRepository transform, int stage) {
      this.stage = stage;
      this.upstream = upstream;
      this.transform = transform;
   }

   @Override
   public final Object emit(FlowCollector collector, Continuation continuation) {
      Object result = this.stage;
      Object repository = this.transform;
      Object source = this.upstream;
      AppInfoSerializationFlow stageCollector;
      switch ((int)result) {
         case 0:
            stageCollector = new AppInfoSerializationFlow(collector, (UsageRepository)repository, 0);
            result = ((Flow)source).emit(stageCollector, continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 1:
            stageCollector = new AppInfoSerializationFlow(collector, (UsageRepository)repository, 1);
            result = ((Flow)source).emit(stageCollector, continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         default:
            stageCollector = new AppInfoSerializationFlow(collector, (UsageRepository)repository, 2);
            result = ((Flow)source).emit(stageCollector, continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
      }
   }
}
