/*
 * Both switch paths behave the same way. Mode 0 logs and toggles inside its own case and returns
 * there. Any other mode logs in the default case and then falls through to the identical toggle
 * after the switch.
 */
package app.block.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;

/**
 * Checkbox callback that logs a selection event, then toggles pair.getFirst() in the shared list: it
 * removes the value if present and adds it otherwise.
 */
public final class SelectionToggleAction implements kotlin.jvm.functions.Function1 {
   public final int mode;
   public final SnapshotStateList selectedItems;
   public final kotlin.Pair item;

   public SelectionToggleAction(SnapshotStateList selectedItems, kotlin.Pair item, int mode) {
      this.mode = mode;
      this.selectedItems = selectedItems;
      this.item = item;
   }

   @Override
   public final Object invoke(Object checked) {
      Object value;
      kotlin.Pair pair;
      SnapshotStateList list;
      switch (this.mode) {
         case 0:
            AnalyticsHolder.getAnalytics().logEvent("break_set_app_select", BundleKt.bundleOf());
            pair = this.item;
            value = pair.getFirst();
            list = this.selectedItems;
            if (list.contains(value)) {
               // getFirst() is typed Object, so remove(Object) is chosen and the value is removed
               // by equality, never used as an index, even when it is an Integer. Only its first
               // occurrence is removed. Because add runs only when the value is absent, this path
               // never creates duplicates.
               list.remove(pair.getFirst());
            } else {
               list.add(pair.getFirst());
            }

            return kotlin.Unit.INSTANCE;
         default:
            AnalyticsHolder.getAnalytics().logEvent("break_set_app_select", BundleKt.bundleOf());
      }

      pair = this.item;
      value = pair.getFirst();
      list = this.selectedItems;
      if (list.contains(value)) {
         list.remove(pair.getFirst());
      } else {
         list.add(pair.getFirst());
      }

      return kotlin.Unit.INSTANCE;
   }
}
