/*
 * Converts a list of MissionResult records into a list of Mission objects, as a two-argument
 * suspend lambda bound to a UsageRepository. create copies the repository into a new instance and
 * stores the list in items. invoke calls create and then invokeSuspend, which does the whole
 * mapping in one pass without suspending. The type string of each record selects the Mission
 * subclass, and three of the kinds scale a goal given in minutes to milliseconds.
 */
package app.dao;

import kotlin.ResultKt;
import app.lock.model.MissionType;
import app.model.AppUsageMissionResult;
import app.model.BreakTimeMissionResult;
import app.model.DeviceScreenUnlockMissionResult;
import app.model.DeviceUsageMissionResult;
import app.model.Mission;
import app.model.MissionResult;
import app.model.UnknownMissionResult;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class RuleConverter extends SuspendLambda implements Function2<List<? extends MissionResult>, Continuation<? super List<? extends Mission>>, Object> {
   /**
    * Repository given at construction; create passes it to every new instance it builds.
    */
   public final UsageRepository owner;

   public RuleConverter(UsageRepository repo, Continuation c) {
      super(2, c);
      owner = repo;
   }

   @Override
   public final Continuation create(Object obj, Continuation<?> c) {
      RuleConverter converter = new RuleConverter(owner, c);
      converter.items = obj;
      return converter;
   }

   @Override
   public final Object invoke(List<? extends MissionResult> list, Continuation<? super List<? extends Mission>> c) {
      return ((RuleConverter) create(list, c)).invokeSuspend(Unit.INSTANCE);
   }

   /**
    * Holds the list argument stored by create; invokeSuspend casts it back to an iterable of
    * MissionResult.
    */
   public Object items;

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resume value is a failed Result; on the normal path it is Unit and nothing
      // happens.
      ResultKt.throwOnFailure(result);
      Iterable<MissionResult> results = (Iterable<MissionResult>) (List) items;
      // Presizes the output list to the input's size when items is a Collection, and to 10
      // otherwise.
      int size = CollectionsKt.collectionSizeOrDefault(results, 10);
      ArrayList<Mission> list = new ArrayList<>(size);
      for (MissionResult missionResult : results) {
         Object type;
         try {
            // valueOf throws for a name that matches no constant or for a null name, and the catch
            // turns that into a failure value so the loop carries on.
            type = MissionType.valueOf(missionResult.getType());
         } catch (Throwable e) {
            type = ResultKt.createFailure(e);
         }
         // Type names that cannot be parsed fall back to Unknown
         int ordinal = (type instanceof MissionType ? (MissionType) type : MissionType.Unknown).ordinal();
         Mission mission;
         // Ordinal 0 builds a DeviceUsageMissionResult, 1 a DeviceScreenUnlockMissionResult, 2 an
         // AppUsageMissionResult, 3 a BreakTimeMissionResult and 4 an UnknownMissionResult. Any
         // other ordinal throws NoWhenBranchMatchedException, so a new MissionType constant needs
         // a branch here.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     if (ordinal != 4) {
                        throw new NoWhenBranchMatchedException();
                     }
                     mission = new UnknownMissionResult();
                  } else {
                     long id = missionResult.getMissionId();
                     // Goal is converted from minutes to milliseconds
                     long goalMillis = missionResult.getValue() * 60 * 1000;
                     String name = missionResult.getDate();
                     long breakTime = missionResult.getTotalBreakTime();
                     // The constructor order here is id, goal, break time and then the date
                     // string, which differs from the AppUsage branch.
                     mission = new BreakTimeMissionResult(id, goalMillis, breakTime, name);
                  }
               } else {
                  long id = missionResult.getMissionId();
                  long goalMillis = missionResult.getValue() * 60 * 1000;
                  long appUsageTime = missionResult.getTotalAppUsage();
                  String packageName = missionResult.getPackageName();
                  String name = missionResult.getDate();
                  // In this constructor the date string comes second, before the goal, the usage
                  // time and the package name.
                  mission = new AppUsageMissionResult(id, name, goalMillis, appUsageTime, packageName);
               }
            } else {
               long id = missionResult.getMissionId();
               // The goal is passed through unchanged, without the minute-to-millisecond scaling
               // used by the time-based branches.
               long goal = missionResult.getValue();
               long unlockCount = missionResult.getTotalUnlocksCount();
               String name = missionResult.getDate();
               mission = new DeviceScreenUnlockMissionResult(id, goal, unlockCount, name);
            }
         } else {
            long id = missionResult.getMissionId();
            // A value of 120 becomes 120 * 60 * 1000 = 7,200,000 ms.
            long goalMillis = missionResult.getValue() * 60 * 1000;
            String name = missionResult.getDate();
            long deviceUsageTime = missionResult.getTotalUsage();
            mission = new DeviceUsageMissionResult(id, goalMillis, deviceUsageTime, name);
         }
         // Output order matches input order, with one Mission per record; an empty input gives an
         // empty list.
         list.add(mission);
      }
      return list;
   }
}
