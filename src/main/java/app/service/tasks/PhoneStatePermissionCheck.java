/*
 * Suspend lambda bound to a QTService that decides whether calls should be blocked automatically
 * for a LockWithProfile. create copies the service into a new instance that holds the argument,
 * and invoke runs invokeSuspend on it at once. The Boolean result is computed without suspending,
 * from the profile setting and the READ_PHONE_STATE permission.
 */
package app.service.tasks;

import androidx.core.content.ContextCompat;

import app.coroutines.AppHelpers;
import app.model.SellaRel;
import app.model.LockWithProfile;
import com.fenvarex.appdetox.qualitytimeforself.service.QTService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PhoneStatePermissionCheck extends SuspendLambda implements Function2<LockWithProfile, Continuation<? super Boolean>, Object> {
   public final QTService service;

   public PhoneStatePermissionCheck(QTService qTService, Continuation continuation) {
      super(2, continuation);
      this.service = qTService;
   }

   @Override
   public final Continuation create(Object obj, Continuation<?> continuation) {
      PhoneStatePermissionCheck phoneStatePermissionCheck = new PhoneStatePermissionCheck(this.service, continuation);
      phoneStatePermissionCheck.lockWithProfile = obj;
      return phoneStatePermissionCheck;
   }

   @Override
   public final Object invoke(LockWithProfile lockWithProfile, Continuation<? super Boolean> continuation) {
      return ((PhoneStatePermissionCheck) create(lockWithProfile, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   /**
    * Set by create; it may be null, and then the result is false.
    */
   public Object lockWithProfile;

   @Override
   public final Object invokeSuspend(Object obj) {
      SellaRel lockWithProfilesV2;
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      AppHelpers.throwOnFailure(obj);
      LockWithProfile lockWithProfile = (LockWithProfile) this.lockWithProfile;
      // Starts false, so a null lock, a null profile, auto-block switched off or a permission that
      // is not granted each return false.
      boolean z = false;
      // Calls are blocked only when enabled in the profile and the phone state permission is granted
      if (lockWithProfile != null && (lockWithProfilesV2 = lockWithProfile.getLockProfilesV2()) != null && lockWithProfilesV2.getAutoBlockCalls()) {
         // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when the permission
         // is held; any other value leaves the answer false.
         if (ContextCompat.checkSelfPermission(this.service.getApplicationContext(), "android.permission.READ_PHONE_STATE") == 0) {
            z = true;
         }
      }
      return Boolean.valueOf(z);
   }
}
