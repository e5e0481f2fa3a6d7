package app.block.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Color;
import app.action.LambdaAction;
import app.model.BreakProcess;
import app.model.SellaRel;
import app.ui.screens.DrawEffect;

/**
 * 56 dp icon button showing the apps icon over a tinted draw. The click handler is built from the
 * break, the target profile and onClick.
 */
public final class BreakActionButton implements u7.e {
   public final long tint;
   public final SellaRel target;
   public final BreakProcess breakState;
   public final u7.c_2 onClick;

   public BreakActionButton(long tint, SellaRel target, BreakProcess breakState, u7.c_2 onClick) {
      this.tint = tint;
      this.target = target;
      this.breakState = breakState;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object result;
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.s()) {
         composer.u();
         result = g7.p_2.a;
      } else {
         long dimmedTint = Color.b(0.4F, this.tint);
         Modifier sizeModifier = SizeKt.o(Modifier.Companion.a, 56);
         composer.e(-1868340583);
         boolean tintChanged = composer.i(dimmedTint);
         Object drawBlock = composer.f();
         Object empty = Composer.Companion.a;
         // The draw block is recreated only when the dimmed tint changes.
         if (tintChanged || drawBlock == empty) {
            drawBlock = new DrawEffect(27, dimmedTint);
            composer.C(drawBlock);
         }

         u7.c_2 onDraw = (u7.c_2)drawBlock;
         composer.G();
         Modifier modifier = DrawModifierKt.c(sizeModifier, onDraw);
         SellaRel profile = this.target;
         // A null target yields a null id, which still works as a remember key.
         Long profileId = profile != null ? profile.id : null;
         composer.e(-1868320961);
         BreakProcess process = this.breakState;
         // The handler is keyed on the break, the profile id and the callback. A different profile
         // object with the same id keeps the old handler.
         boolean processChanged = composer.I(process);
         boolean idChanged = composer.I(profileId) | processChanged;
         u7.c_2 callback = this.onClick;
         boolean changed = idChanged | composer.I(callback);
         Object clickHandler = composer.f();
         if (changed || clickHandler == empty) {
            clickHandler = new LambdaAction(process, profile, callback, 20);
            composer.C(clickHandler);
         }

         u7.a_2 onClickAction = (u7.a_2)clickHandler;
         composer.G();
         IconButtonKt.a(onClickAction, modifier, false, null, null, ComposableIcons.appsIcon, composer, 196608, 28);
         result = g7.p_2.a;
      }

      return result;
   }
}
