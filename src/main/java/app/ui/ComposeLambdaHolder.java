/*
 * Holds twelve prebuilt ComposableLambdaImpl objects that callers reference instead of building
 * their own. Each pairs a fixed int key with a content object from ErrorContent,
 * PendingIconContent, PendingIconContentAlt or ButtonLabelLambda. All twelve are created together
 * in the static block the first time the class is touched, and because the fields are final every
 * caller shares the same instances.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable lambda singletons, each registered under its own key
public abstract class ComposeLambdaHolder {

   public static final ComposableLambdaImpl lambda1;
   public static final ComposableLambdaImpl lambda2;
   public static final ComposableLambdaImpl lambda3;
   public static final ComposableLambdaImpl lambda4;
   public static final ComposableLambdaImpl lambda5;
   public static final ComposableLambdaImpl lambda6;
   public static final ComposableLambdaImpl lambda7;
   public static final ComposableLambdaImpl lambda8;
   public static final ComposableLambdaImpl lambda9;
   public static final ComposableLambdaImpl lambda10;
   public static final ComposableLambdaImpl lambda11;
   public static final ComposableLambdaImpl lambda12;

   static {
      // The errorContent local is reused for every ErrorContent entry; it only carries each value
      // into the next constructor call.
      ErrorContent errorContent = ErrorContent.lambdaI;
      lambda1 = new ComposableLambdaImpl(-1966075599, errorContent, false);

      errorContent = ErrorContent.lambdaL;
      lambda2 = new ComposableLambdaImpl(-10371995, errorContent, false);

      errorContent = ErrorContent.lambdaM;
      lambda3 = new ComposableLambdaImpl(-1276248380, errorContent, false);

      PendingIconContent pendingIcon = PendingIconContent.instance;
      lambda4 = new ComposableLambdaImpl(-2044786624, pendingIcon, false);

      errorContent = ErrorContent.lambdaN;
      lambda5 = new ComposableLambdaImpl(-411613348, errorContent, false);

      errorContent = ErrorContent.lambdaO;
      lambda6 = new ComposableLambdaImpl(-1443074565, errorContent, false);

      // lambda4 and lambda7 wrap two separate singletons whose invoke bodies are identical.
      PendingIconContentAlt pendingIconAlt = PendingIconContentAlt.instance;
      lambda7 = new ComposableLambdaImpl(-1273952137, pendingIconAlt, false);

      // lambda8 is the label ButtonWithModifier gives its button, and lambda9, built next, is the
      // one ActionButton uses.
      ButtonLabelLambda quaternaryLabel = ButtonLabelLambda.buttonTextQuaternary;
      lambda8 = new ComposableLambdaImpl(603076208, quaternaryLabel, false);

      ButtonLabelLambda quinaryLabel = ButtonLabelLambda.buttonTextQuinary;
      lambda9 = new ComposableLambdaImpl(1897740441, quinaryLabel, false);

      errorContent = ErrorContent.lambdaJ;
      lambda10 = new ComposableLambdaImpl(31514347, errorContent, false);

      errorContent = ErrorContent.lambdaK;
      lambda11 = new ComposableLambdaImpl(479629932, errorContent, false);

      ButtonLabelLambda tertiaryLabel = ButtonLabelLambda.buttonTextTertiary;
      lambda12 = new ComposableLambdaImpl(1011840600, tertiaryLabel, false);
   }
}
