package app.block.ui;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/**
 * Close icon at default size and tint. It holds no state, so one shared instance serves every use.
 */
public final class CloseIcon implements u7.e {
   public static final CloseIcon instance = new CloseIcon();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object result;
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.s()) {
         composer.u();
         result = g7.p_2.a;
      } else {
         IconKt.b(CloseKt.a(), CloseKt.a().a, null, 0L, composer, 0, 12);
         result = g7.p_2.a;
      }

      return result;
   }
}
