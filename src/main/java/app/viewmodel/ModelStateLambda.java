package app.viewmodel;

import app.coroutines.AppHelpers;
import app.data4.User;

public final class ModelStateLambda extends m7.i implements u7.e {
   public Object value;

   public ModelStateLambda(int arity, k7.e completion) {
      super(arity, completion);
   }

   /**
    * A fresh instance per call keeps value from being shared between invocations.
    */
   public final k7.e create(Object value, k7.e completion) {
      ModelStateLambda lambda = new ModelStateLambda(2, completion);
      lambda.value = value;
      return lambda;
   }

   /**
    * Returns the user's userType. A null user passes the cast and only throws NullPointerException
    * in invokeSuspend.
    */
   public final Object invoke(Object user, Object completion) {
      return ((ModelStateLambda)this.create((User)user, (k7.e)completion)).invokeSuspend(g7.p_2.a);
   }

   public final Object invokeSuspend(Object result) {
      AppHelpers.throwOnFailure(result);
      return ((User)this.value).userType;
   }
}
