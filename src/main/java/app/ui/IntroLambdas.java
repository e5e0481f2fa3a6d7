/*
 * Holds eleven prebuilt ComposableLambdaImpl objects, each a fixed key paired with a content
 * object from ErrorContent, EmailIconContent, LockIconContent, ButtonLabelLambda or
 * PendingIconHolder. The static block fills all of them at once on first use of the class, and
 * since the fields are final every reader shares the same instances.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable lambda singletons, each registered under its own key
public abstract class IntroLambdas {

   public static final ComposableLambdaImpl introLambda1;
   public static final ComposableLambdaImpl introLambda2;
   public static final ComposableLambdaImpl introLambda3;
   public static final ComposableLambdaImpl introLambda4;
   public static final ComposableLambdaImpl introLambda5;
   public static final ComposableLambdaImpl introLambda6;
   public static final ComposableLambdaImpl introLambda7;
   public static final ComposableLambdaImpl introLambda8;
   public static final ComposableLambdaImpl introLambda9;
   public static final ComposableLambdaImpl introLambda10;
   public static final ComposableLambdaImpl introLambda11;

   static {
      // ErrorContent entries are not taken in letter order: introLambda1 gets lambdaD,
      // introLambda2 lambdaF, introLambda4 lambdaG, introLambda9 lambdaH and introLambda10
      // lambdaE, so look the pairing up here rather than infer it from a suffix.
      ErrorContent errorContent = ErrorContent.lambdaD;
      introLambda1 = new ComposableLambdaImpl(1578755006, errorContent, false);

      errorContent = ErrorContent.lambdaF;
      introLambda2 = new ComposableLambdaImpl(-1819137708, errorContent, false);

      EmailIconContent emailIcon = EmailIconContent.INSTANCE;
      introLambda3 = new ComposableLambdaImpl(680176018, emailIcon, false);

      errorContent = ErrorContent.lambdaG;
      introLambda4 = new ComposableLambdaImpl(-438254059, errorContent, false);

      LockIconContent lockIcon = LockIconContent.INSTANCE;
      introLambda5 = new ComposableLambdaImpl(2061059667, lockIcon, false);

      // introLambda6 to introLambda8 wrap three different ButtonLabelLambda entries.
      ButtonLabelLambda secondaryLabel = ButtonLabelLambda.buttonTextSecondary;
      introLambda6 = new ComposableLambdaImpl(1280035362, secondaryLabel, false);

      ButtonLabelLambda labelA = ButtonLabelLambda.textButtonLabelA;
      introLambda7 = new ComposableLambdaImpl(-219146733, labelA, false);

      ButtonLabelLambda labelB = ButtonLabelLambda.textButtonLabelB;
      introLambda8 = new ComposableLambdaImpl(1337250845, labelB, false);

      errorContent = ErrorContent.lambdaH;
      introLambda9 = new ComposableLambdaImpl(-778155534, errorContent, false);

      errorContent = ErrorContent.lambdaE;
      introLambda10 = new ComposableLambdaImpl(-1532179823, errorContent, false);

      // introLambda11 takes PendingIconHolder, not one of the PendingIconContent classes the other
      // holders use.
      PendingIconHolder pendingIcon = PendingIconHolder.INSTANCE;
      introLambda11 = new ComposableLambdaImpl(-253309683, pendingIcon, false);
   }
}
