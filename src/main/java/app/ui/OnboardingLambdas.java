/*
 * Holds six prebuilt ComposableLambdaImpl objects, built together in the static block on first
 * use. Four wrap the ErrorContent entries lambdaP to lambdaS, one wraps the buttonTextSenary label
 * and one wraps the PendingIconContentB singleton.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable lambda singletons, each registered under its own key
public abstract class OnboardingLambdas {

   public static final ComposableLambdaImpl onboardingLambda1;
   public static final ComposableLambdaImpl onboardingLambda2;
   public static final ComposableLambdaImpl onboardingLambda3;
   public static final ComposableLambdaImpl onboardingLambda4;
   public static final ComposableLambdaImpl onboardingLambda5;
   public static final ComposableLambdaImpl onboardingLambda6;

   static {
      // The errorContent local only ferries each ErrorContent value into the next constructor
      // call.
      ErrorContent errorContent = ErrorContent.lambdaP;
      onboardingLambda1 = new ComposableLambdaImpl(1083490400, errorContent, false);

      errorContent = ErrorContent.lambdaQ;
      onboardingLambda2 = new ComposableLambdaImpl(-1079300380, errorContent, false);

      ButtonLabelLambda senaryLabel = ButtonLabelLambda.buttonTextSenary;
      onboardingLambda3 = new ComposableLambdaImpl(-1633623187, senaryLabel, false);

      errorContent = ErrorContent.lambdaR;
      onboardingLambda4 = new ComposableLambdaImpl(129198252, errorContent, false);

      errorContent = ErrorContent.lambdaS;
      onboardingLambda5 = new ComposableLambdaImpl(1958404589, errorContent, false);

      // PendingIconContentB has the same invoke body as the PendingIconContent and
      // PendingIconContentAlt singletons that ComposeLambdaHolder wraps.
      PendingIconContentB pendingIcon = PendingIconContentB.instance;
      onboardingLambda6 = new ComposableLambdaImpl(685295345, pendingIcon, false);
   }
}
