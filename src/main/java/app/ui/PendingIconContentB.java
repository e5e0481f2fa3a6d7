/*
 * Stateless composable body, shared through its instance singleton and wrapped by
 * OnboardingLambdas.onboardingLambda6, that either skips or passes the Filled Pending vector and
 * its name to JavaComposeBridge.icon.
 */
package app.ui;

import androidx.compose.material.icons.filled.PendingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

// Draws the "pending" icon, using the icon name as its description
public final class PendingIconContentB implements Function2 {
   public static final PendingIconContentB instance = new PendingIconContentB();

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      Composer composer = (Composer)composerObject;
      // Low two bits of changed equal to 2 while the composer is skipping means nothing new is
      // needed, so skipToGroupEnd keeps the previous output.
      if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         JavaComposeBridge.icon(PendingKt.getPending(Icons.Filled.INSTANCE), PendingKt.getPending(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
      }

      return Unit.INSTANCE;
   }
}
