/*
 * Finds the index of the visible lazy-list item whose offset is closest to zero. The offset comes
 * from ReportUtils.getItemOffset, given the held Density and the list's current layout info. Every
 * variant runs the same scan. They differ only when no item is visible: variant 0 then returns 0,
 * and every other variant returns null.
 */
package app.usage.ui;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.unit.Density;

import app.events.ReportUtils;

import java.util.Iterator;

public final class NearestItemFinder implements kotlin.jvm.functions.Function0 {
    /**
     * 0 means a non-null result is always returned. Any other value lets the result be null when
     * nothing is visible.
     */
    public final int variant;
    public final LazyListState listState;
    /**
     * Passed to every offset computation, so all offsets are measured with this density.
     */
    public final Density density;

    public NearestItemFinder(LazyListState lazyListState, Density density, int variant) {
        this.variant = variant;
        this.listState = lazyListState;
        this.density = density;
    }

    // Each variant picks the visible item whose offset has the smallest magnitude.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                LazyListState listState = this.listState;
                Iterator iterator = ((Iterable) listState.getLayoutInfo().getVisibleItemsInfo()).iterator();
                Object nearest;
                // No visible items, so nothing is chosen and the code below returns 0.
                if (!iterator.hasNext()) {
                    nearest = null;
                } else {
                    nearest = iterator.next();
                    // With exactly one visible item, that item is returned without computing any
                    // offset.
                    if (iterator.hasNext()) {
                        LazyListItemInfo firstItem = (LazyListItemInfo) nearest;
                        LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
                        SnapDistanceCalculator calculator = new SnapDistanceCalculator(0);
                        Density density = this.density;
                        // Scores are negated magnitudes, so a larger score means closer to zero.
                        // Offsets 30, -10 and 10 give the scores -30, -10 and -10.
                        float best = -Math.abs(ReportUtils.getItemOffset(density, layoutInfo, firstItem, calculator));
                        do {
                            Object candidate = iterator.next();
                            LazyListItemInfo candidateItem = (LazyListItemInfo) candidate;
                            // Layout info and a new SnapDistanceCalculator(0) are fetched for each
                            // candidate, not reused from the first item.
                            float score = -Math.abs(ReportUtils.getItemOffset(density, listState.getLayoutInfo(), candidateItem, new SnapDistanceCalculator(0)));
                            // True only when the candidate scores strictly higher, so a tie keeps
                            // the earlier item. In the example above, the item at -10 wins over
                            // the later item at 10.
                            if (Float.compare(best, score) < 0) {
                                nearest = candidate;
                                best = score;
                            }
                        } while (iterator.hasNext());
                    }
                }
                LazyListItemInfo nearestItem = (LazyListItemInfo) nearest;
                // Returns the chosen item's index in the whole list, not its position among the
                // visible items.
                return Integer.valueOf(nearestItem != null ? nearestItem.getIndex() : 0);
            }
            // Same scan as variant 0; only the result when nothing is visible differs.
            case 1: {
                LazyListState listState = this.listState;
                Iterator iterator = ((Iterable) listState.getLayoutInfo().getVisibleItemsInfo()).iterator();
                Object nearest;
                if (!iterator.hasNext()) {
                    nearest = null;
                } else {
                    nearest = iterator.next();
                    if (iterator.hasNext()) {
                        LazyListItemInfo firstItem = (LazyListItemInfo) nearest;
                        LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
                        SnapDistanceCalculator calculator = new SnapDistanceCalculator(0);
                        Density density = this.density;
                        float best = -Math.abs(ReportUtils.getItemOffset(density, layoutInfo, firstItem, calculator));
                        do {
                            Object candidate = iterator.next();
                            LazyListItemInfo candidateItem = (LazyListItemInfo) candidate;
                            float score = -Math.abs(ReportUtils.getItemOffset(density, listState.getLayoutInfo(), candidateItem, new SnapDistanceCalculator(0)));
                            if (Float.compare(best, score) < 0) {
                                nearest = candidate;
                                best = score;
                            }
                        } while (iterator.hasNext());
                    }
                }
                LazyListItemInfo nearestItem = (LazyListItemInfo) nearest;
                if (nearestItem != null) {
                    return Integer.valueOf(nearestItem.getIndex());
                }
                // No visible item gives null here rather than 0.
                return null;
            }
            // Covers variant 2 and every other value, and behaves exactly like variant 1.
            default: {
                LazyListState listState = this.listState;
                Iterator iterator = ((Iterable) listState.getLayoutInfo().getVisibleItemsInfo()).iterator();
                Object nearest;
                if (!iterator.hasNext()) {
                    nearest = null;
                } else {
                    nearest = iterator.next();
                    if (iterator.hasNext()) {
                        LazyListItemInfo firstItem = (LazyListItemInfo) nearest;
                        LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
                        SnapDistanceCalculator calculator = new SnapDistanceCalculator(0);
                        Density density = this.density;
                        float best = -Math.abs(ReportUtils.getItemOffset(density, layoutInfo, firstItem, calculator));
                        do {
                            Object candidate = iterator.next();
                            LazyListItemInfo candidateItem = (LazyListItemInfo) candidate;
                            float score = -Math.abs(ReportUtils.getItemOffset(density, listState.getLayoutInfo(), candidateItem, new SnapDistanceCalculator(0)));
                            if (Float.compare(best, score) < 0) {
                                nearest = candidate;
                                best = score;
                            }
                        } while (iterator.hasNext());
                    }
                }
                LazyListItemInfo nearestItem = (LazyListItemInfo) nearest;
                if (nearestItem != null) {
                    return Integer.valueOf(nearestItem.getIndex());
                }
                return null;
            }
        }
    }
}
