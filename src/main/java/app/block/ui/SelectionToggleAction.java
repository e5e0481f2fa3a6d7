package app.block.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;

/**
 * Checkbox callback that logs a selection event, then toggles pair.a in the shared list: it
 * removes the value if present and adds it otherwise.
 */
public final class SelectionToggleAction implements kotlin.jvm.functions.Function1 {
   public final int mode;
   public final SnapshotStateList selectedItems;
   public final g7.g_2 item;

   public SelectionToggleAction(SnapshotStateList selectedItems, g7.g_2 item, int mode) {
      this.mode = mode;
      this.selectedItems = selectedItems;
      this.item = item;
   }

   /**
    * The checked argument is ignored, so the result follows list membership. Both modes run the
    * same steps.
    */
   @Override
   public final Object invoke(Object checked) {
      Object value;
      g7.g_2 pair;
      SnapshotStateList list;
      switch (this.mode) {
         case 0:
            AnalyticsHolder.getAnalytics().a(BundleKt.a(), "break_set_app_select");
            pair = this.item;
            value = pair.a;
            list = this.selectedItems;
            if (list.contains(value)) {
               list.remove(pair.a);
            } else {
               list.add(pair.a);
            }

            return kotlin.Unit.INSTANCE;
         default:
            AnalyticsHolder.getAnalytics().a(BundleKt.a(), "break_set_app_select");
      }

      pair = this.item;
      value = pair.a;
      list = this.selectedItems;
      if (list.contains(value)) {
         list.remove(pair.a);
      } else {
         list.add(pair.a);
      }

      return kotlin.Unit.INSTANCE;
   }
}
