/*
 * Shows the image from a Coil ImageRequest at size 24 with an empty content description. It
 * behaves the same as IconLabel.
 */
package app.block.ui;

import app.compose.JavaComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class IconOnlyLabel implements kotlin.jvm.functions.Function2 {
   /**
    * The request is supplied by the caller, and every composition passes that same object to
    * asyncImage.
    */
   public final coil.request.ImageRequest painter;

   public IconOnlyLabel(coil.request.ImageRequest painter) {
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object result;
      // With no reported change and skipping allowed, the existing image is kept.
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
