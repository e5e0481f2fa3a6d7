/*
 * Shows a Close icon while the showClose state is true and a Search icon otherwise. Both icons use
 * their default size and their own names as content descriptions.
 */
package app.block.ui;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.compose.JavaComposeBridge;

public final class SearchCloseIcon implements kotlin.jvm.functions.Function2 {
   /**
    * The caller owns this state; this lambda only reads it.
    */
   public final MutableState showClose;

   public SearchCloseIcon(MutableState showClose) {
      this.showClose = showClose;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object result;
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         result = kotlin.Unit.INSTANCE;
      } else {
         // Reading the state during composition makes this lambda compose again when showClose
         // flips.
         if ((Boolean)this.showClose.getValue()) {
            // Each branch has its own group key, so switching icons removes one icon's slots and
            // inserts the other's instead of reusing them.
            composer.startReplaceableGroup(150797527);
            JavaComposeBridge.icon(CloseKt.getClose(Icons.Filled.INSTANCE), CloseKt.getClose(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(151037653);
            JavaComposeBridge.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), SearchKt.getSearch(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
            composer.endReplaceableGroup();
         }

         result = kotlin.Unit.INSTANCE;
      }

      return result;
   }
}
