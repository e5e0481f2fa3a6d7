/*
 * Holds three composable lambdas built once when the class loads, each wrapping a shared stateless
 * content object under its own fixed integer key; the final fields are never reassigned.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSlots {
   public static final ComposableLambdaImpl firstLambda;
   public static final ComposableLambdaImpl secondLambda;
   public static final ComposableLambdaImpl thirdLambda;

   static {
      firstLambda = new ComposableLambdaImpl(912473557, BackIconLambda.instance, false);
      secondLambda = new ComposableLambdaImpl(-772166143, TextLambdaSet.blankFirst, false);
      thirdLambda = new ComposableLambdaImpl(-1551964686, DoneIconContent2.instance, false);
   }
}
