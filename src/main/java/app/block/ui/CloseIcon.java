/*
 * Draws the filled Close material icon at its default size, using the icon's own name as the
 * content description. The shared instance is a stateless composable content lambda.
 */
package app.block.ui;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIcon implements Function2 {
   public static final CloseIcon instance = new CloseIcon();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object result;
      // Skips the group when the changed flags report no change and the composer allows skipping.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         result = Unit.INSTANCE;
      } else {
         // No modifier is passed, so this icon keeps its default size instead of the 32 used by
         // the Apps, Phone and Refresh icons.
         JavaComposeBridge.icon(CloseKt.getClose(Icons.Filled.INSTANCE), CloseKt.getClose(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
