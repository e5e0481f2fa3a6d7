package app.block.ui;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * Shows a close icon while showClose holds true and a search icon otherwise. Because the state is
 * read here, the slot recomposes when it flips.
 */
public final class SearchCloseIcon implements u7.e {
   public final MutableState showClose;

   public SearchCloseIcon(MutableState showClose) {
      this.showClose = showClose;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object result;
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.s()) {
         composer.u();
         result = g7.p_2.a;
      } else {
         if ((Boolean)this.showClose.getValue()) {
            // Each branch opens its own group key, so switching icons swaps the whole group.
            composer.e(150797527);
            IconKt.b(CloseKt.a(), CloseKt.a().a, null, 0L, composer, 0, 12);
            composer.G();
         } else {
            composer.e(151037653);
            IconKt.b(SearchKt.a(), SearchKt.a().a, null, 0L, composer, 0, 12);
            composer.G();
         }

         result = g7.p_2.a;
      }

      return result;
   }
}
