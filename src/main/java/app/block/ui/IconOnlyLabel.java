package app.block.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class IconOnlyLabel implements u7.e {
   public final v.i painter;

   public IconOnlyLabel(v.i painter) {
      this.painter = painter;
   }

   /**
    * Draws the painter at a fixed 24 dp square with an empty description string; the body matches
    * IconLabel.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object result;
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
