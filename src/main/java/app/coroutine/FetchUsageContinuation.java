/*
 * Frame that lets TaggedHolder.fetchUsage resume after it suspends: on resume, invokeSuspend
 * records the outcome, marks the frame and re-enters fetchUsage with itself as the continuation.
 */
package app.coroutine;

import app.legacy.TaggedHolder;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUsageContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final TaggedHolder source;

   public FetchUsageContinuation(TaggedHolder source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // the sign bit tells the callee that it is being resumed with this frame
      this.state |= Integer.MIN_VALUE;
      Object value = this.source.fetchUsage(this);
      // A suspended marker goes up unchanged so the caller suspends too; a finished value is boxed
      // in a kotlin Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
