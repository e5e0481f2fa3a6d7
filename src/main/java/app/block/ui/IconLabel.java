package app.block.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Draws the painter at a fixed 24 dp square with an empty description string.
 */
public final class IconLabel implements u7.e {
   public final v.i painter;

   public IconLabel(v.i painter) {
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object result;
      // Low bits equal to 2 mean no input changed; if the composer allows skipping, the earlier
      // output stands.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.s()) {
         composer.u();
         result = g7.p_2.a;
      } else {
         Modifier modifier = SizeKt.o(Modifier.Companion.a, 24);
         l.z_2.a(this.painter, "", modifier, null, null, composer, 432, 4088);
         result = g7.p_2.a;
      }

      return result;
   }
}
