package app.block.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Refresh icon at 32 dp. It captures nothing, so one shared instance serves every use.
 */
public final class RefreshIcon implements u7.e {
   public static final RefreshIcon instance = new RefreshIcon();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object result;
      // Skips when no input changed and the composer allows skipping.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.s()) {
         composer.u();
         result = g7.p_2.a;
      } else {
         Modifier modifier = SizeKt.o(Modifier.Companion.a, 32);
         IconKt.b(RefreshKt.a(), RefreshKt.a().a, modifier, 0L, composer, 384, 8);
         result = g7.p_2.a;
      }

      return result;
   }
}
