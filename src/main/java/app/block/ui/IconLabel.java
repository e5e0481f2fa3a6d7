/*
 * Shows the image from a Coil ImageRequest at size 24 with an empty content description. It is a
 * composable content lambda that skips when nothing has changed.
 */
package app.block.ui;

import app.compose.JavaComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class IconLabel implements kotlin.jvm.functions.Function2 {
   /**
    * The request is given from outside and never built here; each composition passes this same
    * object to asyncImage.
    */
   public final coil.request.ImageRequest painter;

   public IconLabel(coil.request.ImageRequest painter) {
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object result;
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         result = kotlin.Unit.INSTANCE;
      } else {
         Modifier modifier = JavaComposeBridge.size(Modifier.Companion, 24);
         JavaComposeBridge.asyncImage(this.painter, "", modifier, null, null, composer, 432, 4088);
         result = kotlin.Unit.INSTANCE;
      }

      return result;
   }
}
