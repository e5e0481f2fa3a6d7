/*
 * Suspend block that holds a possibly null User and, when run, logs one analytics event whose name
 * depends on that user's accountType, then completes without suspending. invoke builds a fresh
 * instance carrying the same user and drives invokeSuspend once, dropping its result.
 */
package app.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import app.data4.User;
import app.lock.model.AuthProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Logs the policy screen under an event named after the user's sign-in provider
public final class PrivacyPolicyTracker extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final User user;

   public PrivacyPolicyTracker(User user, Continuation completion) {
      super(2, completion);
      this.user = user;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The copy keeps this.user, so every run logs for the user given at construction; the value
      // argument is not used.
      return new PrivacyPolicyTracker(this.user, completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      PrivacyPolicyTracker tracker = (PrivacyPolicyTracker)this.create(scope, completion);
      Unit unit = Unit.INSTANCE;
      tracker.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      AppHelpers.throwOnFailure(outcome);
      User currentUser = this.user;
      AuthProvider provider;
      // A null user and a user whose accountType is null both end up with provider null.
      if (currentUser != null) {
         provider = currentUser.accountType;
      } else {
         provider = null;
      }

      if (provider == null) {
         AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "email_policy");
      } else {
         // PolicyProviderSwitchMap turns the ordinal into 1 for FACEBOOK (fcb_policy), 2 for
         // GOOGLE (gle_policy) and 0 for any other provider, which falls to default and logs
         // email_policy, as in the null case.
         switch (PolicyProviderSwitchMap.WhenMappings[provider.ordinal()]) {
            case 1:
               AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "fcb_policy");
               break;
            case 2:
               AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "gle_policy");
               break;
            default:
               AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "email_policy");
         }
      }

      return Unit.INSTANCE;
   }
}
