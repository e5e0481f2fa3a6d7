/*
 * Maps a list index to a string built from the usage report at that index of the TimelineData,
 * with kind choosing the format.
 */
package app.dashboard;

import app.model.TimelineData;
import app.model.TimelineItem;
import kotlin.jvm.functions.Function1;

public final class ItemNameMapper implements Function1 {
  public final int kind;
  public final TimelineData source;

  public ItemNameMapper(TimelineData $source, int $i) {
    this.kind = $i;
    this.source = $source;
  }

  @Override
  public final Object invoke(Object p1) {
    int i = ((Integer) p1).intValue();
    int kind = this.kind;
    // Kind 0 gives the simple class name followed by the id, so an item of class Row with id 5
    // yields "Row5". Any other kind gives the class name only. An index outside the list fails in
    // get.
    switch (kind) {
      case 0:
        TimelineItem item = (TimelineItem) this.source.getUsageReports().get(i);
        return item.getClass().getSimpleName() + item.getId();
      default:
        return this.source.getUsageReports().get(i).getClass().getSimpleName();
    }
  }
}
