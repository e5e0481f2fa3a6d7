/*
 * Draws the filled Phone material icon at size 32 as a stateless composable content lambda.
 * ComposableIcons.phoneIcon wraps the shared instance.
 */
package app.block.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.PhoneKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhoneIcon implements Function2 {
   /**
    * The lambda holds no state, so one instance is shared by all users.
    */
   public static final PhoneIcon instance = new PhoneIcon();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object result;
      // When the changed flags show no new input and the composer can skip, it jumps to the
      // group's end and keeps the earlier output.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         result = Unit.INSTANCE;
      } else {
         Modifier modifier = JavaComposeBridge.size(Modifier.Companion, 32);
         // The icon's name is reused as its content description.
         JavaComposeBridge.icon(PhoneKt.getPhone(Icons.Filled.INSTANCE), PhoneKt.getPhone(Icons.Filled.INSTANCE).getName(), modifier, 0L, composer, 384, 8);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
