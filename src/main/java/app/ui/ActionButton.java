/*
 * Composable button content built from a click callback and an enabled flag. It wraps the callback
 * in a TrackedClickAction kept in the composition, then hands that wrapper, the enabled flag, a
 * fixed colour set and the lambda9 label from ComposeLambdaHolder to ButtonKt.a.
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
import app.action.TrackedClickAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButton implements Function2 {
   public final Function0 onClick;
   public final boolean enabled;

   public ActionButton(Function0 onClick, boolean enabled) {
      this.onClick = onClick;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      Composer composer = (Composer)composerObject;
      // When the low two bits of changed are 2 and composer.s() returns true, only composer.u()
      // runs and no button is emitted in this pass.
      if ((((Number)changed).intValue() & 3) == 2 && composer.s()) {
         composer.u();
      } else {
         // The modifier chain starts from Modifier.Companion.a, so callers cannot pass layout
         // changes in; ButtonWithModifier is the variant that starts from a caller's modifier.
         Modifier modifier = PaddingKt.h(PaddingKt.i(SizeKt.e(Modifier.Companion.a, 1.0F), 0.0F, 0.0F, 0.0F, 32, 7), 16, 0.0F, 2);
         PaddingValuesImpl contentPadding = ButtonDefaults.a;
         ButtonColors colors = ButtonDefaults.a(ColorKt.c(4278891231L), Color.e_2, 0L, 0L, composer, 12);
         // remember the wrapped click action until onClick changes
         composer.e(-544116298);
         Function0 click = this.onClick;
         boolean clickChanged = composer.I(click);
         Object remembered = composer.f();
         // A new wrapper is built only when clickChanged is true or the stored slot equals
         // Composer.Companion.a; otherwise the earlier TrackedClickAction object is reused as is.
         if (clickChanged || remembered == Composer.Companion.a) {
            remembered = new TrackedClickAction(click, 8);
            composer.C(remembered);
         }

         Function0 clickAction = (Function0)remembered;
         composer.G();
         ComposableLambdaImpl label = ComposeLambdaHolder.lambda9;
         ButtonKt.a(clickAction, modifier, this.enabled, null, colors, null, null, null, null, label, composer, 805306416, 488);
      }

      return Unit.INSTANCE;
   }
}
