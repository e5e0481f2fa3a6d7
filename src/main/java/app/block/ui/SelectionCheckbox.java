/*
 * Draws a checkbox for one item in a shared selection list. The box is checked while selectedItems
 * contains item.a, and its change callback is a SelectionToggleAction built with the same list and
 * item. Both mode cases run the same steps. They differ only in the group key passed to composer.e
 * and the mode value handed to the toggle action.
 */
package app.block.ui;

import androidx.compose.material3.CheckboxDefaults;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.ColorKt;

public final class SelectionCheckbox implements u7.e {
   /**
    * A mode of 0 takes the first case. Any other value takes the default case, which passes 1 on
    * to SelectionToggleAction.
    */
   public final int mode;
   public final SnapshotStateList selectedItems;
   public final g7.g_2 item;

   public SelectionCheckbox(SnapshotStateList selectedItems, g7.g_2 item, int mode) {
      this.mode = mode;
      this.selectedItems = selectedItems;
      this.item = item;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      switch (this.mode) {
         case 0: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && composer.s()) {
               composer.u();
               result = g7.p_2.a;
               break;
            } else {
               g7.g_2 pair = this.item;
               Object value = pair.a;
               SnapshotStateList list = this.selectedItems;
               // checked is computed again from the list on each composition, so it follows the
               // changes the toggle action makes.
               boolean checked = list.contains(value);
               composer.e(-1620271096);
               // The non-short-circuit | makes both composer.I calls run on every pass.
               boolean changed = composer.I(list) | composer.I(pair);
               Object remembered = composer.f();
               // The toggle action is replaced when either composer.I call reports a change, or
               // when composer.f returned Composer.Companion.a.
               if (changed || remembered == Composer.Companion.a) {
                  remembered = new SelectionToggleAction(list, pair, 0);
                  composer.C(remembered);
               }

               u7.c_2 onCheckedChange = (u7.c_2)remembered;
               composer.G();
               // The checkbox colors come from CheckboxDefaults.a with one fixed packed color.
               CheckboxKt.a(checked, onCheckedChange, null, false, CheckboxDefaults.a(ColorKt.c(4278891231L), composer), null, composer, 0, 44);
               result = g7.p_2.a;
               break;
            }
         }
         default: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && composer.s()) {
               composer.u();
               result = g7.p_2.a;
            } else {
               g7.g_2 pair = this.item;
               Object value = pair.a;
               SnapshotStateList list = this.selectedItems;
               boolean checked = list.contains(value);
               composer.e(-1620164952);
               boolean changed = composer.I(list) | composer.I(pair);
               Object remembered = composer.f();
               if (changed || remembered == Composer.Companion.a) {
                  remembered = new SelectionToggleAction(list, pair, 1);
                  composer.C(remembered);
               }

               u7.c_2 onCheckedChange = (u7.c_2)remembered;
               composer.G();
               CheckboxKt.a(checked, onCheckedChange, null, false, CheckboxDefaults.a(ColorKt.c(4278891231L), composer), null, composer, 0, 44);
               result = g7.p_2.a;
            }
         }
      }

      return result;
   }
}
