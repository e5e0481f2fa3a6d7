/*
 * Composable text content that takes a string and a style code and, unless the composer lets it
 * skip, hands the string to JavaComposeBridge.text with settings chosen by style. Styles 0 to 2
 * set a colour that JavaComposeBridge.error takes from MaterialTheme's colour scheme, style 4 sets
 * MaterialTheme's titleMedium text style, and style 3 and every other code pass neither.
 */
package app.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

// Renders the given text in one of several theme variants selected by style
public final class TextContent implements Function2 {
   public final int style;
   public final String text;

   /**
    * Arguments arrive as text then style, the reverse of the field order.
    */
   public TextContent(String text, int style) {
      this.style = style;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      Composer composer = (Composer)composerObject;
      // Every case repeats the same skip test: when the low two bits of changed are 2 and
      // composer.getSkipping() is true, skipToGroupEnd runs and no new text is emitted.
      switch (this.style) {
         // Cases 0, 1 and 2 have identical bodies, so these three codes render the same.
         case 0:
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               long color = JavaComposeBridge.error(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
               JavaComposeBridge.text(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            }
            break;
         case 1:
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               long color = JavaComposeBridge.error(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
               JavaComposeBridge.text(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            }
            break;
         case 2:
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               long color = JavaComposeBridge.error(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
               JavaComposeBridge.text(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            }
            break;
         // Case 3 and default are identical, with color 0L and no TextStyle, so a code such as 9
         // or -1 renders like 3.
         case 3:
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               JavaComposeBridge.text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            break;
         case 4:
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // titleMedium is read only inside this branch, so only style 4 reads the theme's
               // typography.
               TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium();
               JavaComposeBridge.text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534);
            }
            break;
         default:
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               JavaComposeBridge.text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
      }

      return Unit.INSTANCE;
   }
}
