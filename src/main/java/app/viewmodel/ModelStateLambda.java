/*
 * Maps a User to its user type. invoke casts its argument to User, create stores it in the value
 * field of a fresh instance, and invokeSuspend returns getUserType() of that stored user.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.coroutines.AppHelpers;
import app.data4.User;

public final class ModelStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;

   public ModelStateLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   public final Continuation create(Object value, Continuation completion) {
      ModelStateLambda lambda = new ModelStateLambda(2, completion);
      lambda.value = value;
      return lambda;
   }

   public final Object invoke(Object user, Object completion) {
      // Unlike similar lambdas, the result of invokeSuspend is returned directly rather than
      // replaced by Unit.
      return ((ModelStateLambda)this.create((User)user, (Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      AppHelpers.throwOnFailure(result);
      // A null user is stored as null and throws NullPointerException on this call.
      return ((User)this.value).getUserType();
   }
}
