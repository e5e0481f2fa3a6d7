/*
 * Renders a 56-size icon button that shows AppsIcon over a background drawn in the tint at 40%
 * alpha. Clicking runs a LambdaAction built from the break state, the target and the onClick
 * callback. Both the draw block and the click handler are remembered in the composition, so each
 * is rebuilt only when its own inputs change.
 */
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
import app.compose.BlockComposeBridge;
import app.compose.JavaComposeBridge;

public final class BreakActionButton implements kotlin.jvm.functions.Function2 {
   /**
    * This is a packed color long. It is copied to alpha 0.4 before it is drawn.
    */
   public final long tint;
   public final SellaRel target;
   public final BreakProcess breakState;
   public final kotlin.jvm.functions.Function1 onClick;

   public BreakActionButton(long tint, SellaRel target, BreakProcess breakState, kotlin.jvm.functions.Function1 onClick) {
      this.tint = tint;
      this.target = target;
      this.breakState = breakState;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object result;
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         result = kotlin.Unit.INSTANCE;
      } else {
         // copyAlpha gets alpha 0.4 and the tint, giving the same color at 40% opacity.
         long dimmedTint = BlockComposeBridge.copyAlpha(0.4F, this.tint);
         Modifier sizeModifier = JavaComposeBridge.size(Modifier.Companion, 56);
         composer.startReplaceableGroup(-1868340583);
         boolean tintChanged = composer.changed(dimmedTint);
         Object drawBlock = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The draw block is recreated only when the dimmed tint changed, or when the slot is
         // still empty on first composition.
         if (tintChanged || drawBlock == empty) {
            drawBlock = new DrawEffect(27, dimmedTint);
            composer.updateRememberedValue(drawBlock);
         }

         kotlin.jvm.functions.Function1 onDraw = (kotlin.jvm.functions.Function1)drawBlock;
         composer.endReplaceableGroup();
         Modifier modifier = DrawModifierKt.drawBehind(sizeModifier, onDraw);
         SellaRel profile = this.target;
         // The key is the target's id, not the object itself. A new SellaRel with the same id
         // keeps the handler built with the earlier one. A null target gives a null id.
         Long profileId = profile != null ? profile.getId() : null;
         composer.startReplaceableGroup(-1868320961);
         BreakProcess process = this.breakState;
         boolean processChanged = composer.changed(process);
         // The non-short-circuit | makes every changed call run, so each key is recorded in its
         // slot on every composition. Using || would skip some calls and misalign the later slots.
         boolean idChanged = composer.changed(profileId) | processChanged;
         kotlin.jvm.functions.Function1 callback = this.onClick;
         boolean changed = idChanged | composer.changed(callback);
         Object clickHandler = composer.rememberedValue();
         if (changed || clickHandler == empty) {
            clickHandler = new LambdaAction(process, profile, callback, 20);
            composer.updateRememberedValue(clickHandler);
         }

         kotlin.jvm.functions.Function0 onClickAction = (kotlin.jvm.functions.Function0)clickHandler;
         composer.endReplaceableGroup();
         // The click handler, the tinted and sized modifier and the shared AppsIcon content all go
         // to the bridge's icon button.
         BlockComposeBridge.iconButton(onClickAction, modifier, AppsIcon.instance, composer, 384);
         result = kotlin.Unit.INSTANCE;
      }

      return result;
   }
}
