/*
 * Composable button content built from a caller's modifier and click callback. It adds further
 * size and padding calls to that modifier, uses the same fixed colours as ActionButton and takes
 * the lambda8 label from ComposeLambdaHolder.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Full-width button that is always shown disabled
public final class ButtonWithModifier implements Function2 {
   public final Modifier modifier;
   public final Function0 onClick;

   public ButtonWithModifier(Modifier modifier, Function0 onClick) {
      this.modifier = modifier;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      Composer composer = (Composer)composerObject;
      if ((((Number)changed).intValue() & 3) == 2 && composer.s()) {
         composer.u();
      } else {
         // The caller's modifier comes first in the chain, so whatever it already sets stays ahead
         // of the calls added here.
         Modifier paddedModifier = PaddingKt.h(PaddingKt.i(SizeKt.e(this.modifier, 1.0F), 0.0F, 0.0F, 0.0F, 32, 7), 16, 0.0F, 2);
         PaddingValuesImpl contentPadding = ButtonDefaults.a;
         ButtonColors colors = ButtonDefaults.a(ColorKt.c(4278891231L), Color.e_2, 0L, 0L, composer, 12);
         ComposableLambdaImpl label = ComposeLambdaHolder.lambda8;
         // onClick is passed straight through, with no TrackedClickAction wrapper or remembered
         // slot as in ActionButton, and the enabled argument is the literal false.
         ButtonKt.a(this.onClick, paddedModifier, false, null, colors, null, null, null, null, label, composer, 805306368, 492);
      }

      return Unit.INSTANCE;
   }
}
