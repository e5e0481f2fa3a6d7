/*
 * Index-to-value lambda over tracker.items: mode 0 returns the item itself, and any other mode
 * returns the item's simple class name.
 */
package app.ui.compose2;

public final class ListItemLambda implements u7.c_2 {
    public final int mode;
    public final LazyListTracker tracker;

    public ListItemLambda(LazyListTracker tracker, int mode) {
        this.mode = mode;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = (Integer)indexArg;
        switch(this.mode) {
            case 0: {
                // Example: with mode 0 and index 2 this returns items.get(2) itself.
                return this.tracker.items.get(index);
            }
            default: {
                // Content type key for the lazy list.
                return this.tracker.items.get(index).getClass().getSimpleName();
            }
        }
    }
}
