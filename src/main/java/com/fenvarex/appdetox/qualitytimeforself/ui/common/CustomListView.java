/*
 * A ListView that, once installed as a touch listener, gives the parent back the right to
 * intercept touches when a drag pushes past the list's top or bottom edge. This lets an enclosing
 * scrolling container take over the gesture. onOverScrolled does the same on any overscroll, and
 * overScrollBy only logs the delta before deferring to ListView.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import common.app.logging.log.Logger;

public class CustomListView extends ListView implements View.OnTouchListener {
    /**
     * The y position of the last ACTION_DOWN seen while the list was at an edge; each later move
     * is measured from it.
     */
    public float touchStartY;

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context) {
        super(context);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        getParent().requestDisallowInterceptTouchEvent(false);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // At the top means the first item is visible with its top flush at 0. At the bottom means
        // the adapter's last item is visible and its bottom is within the list's height.
        boolean isTopOverscroll = getFirstVisiblePosition() == 0 && getChildAt(0) != null &&
                getChildAt(0).getTop()
                        == 0;
        boolean
                isBottomOverScroll = getAdapter() != null && getChildAt(getChildCount() - 1) != null && getLastVisiblePosition()
                == getAdapter().getCount() - 1 && getChildAt(
                getChildCount() - 1).getBottom() <= getHeight();

        if (isTopOverscroll || isBottomOverScroll) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Keep the position at which the finger first touches the screen
                    touchStartY = event.getY();
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // if we are at the top of the list then only accept downward swipes
                    // otherwise only upward swipes.
                    float mDeltaY = event.getY() - touchStartY;
                    // Uses a 5 px dead zone. Example: down at y=100 at the top, then a move to
                    // y=108 gives a delta of 8 and releases the gesture to the parent; at the
                    // bottom, a move to y=92 gives -8, which releases it too.
                    if ((isTopOverscroll && (mDeltaY > 5f))) {
                        Logger.log("Test swipe", "Top overscroll");
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else if ((isBottomOverScroll && (-mDeltaY > 5f))) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        Logger.log("Test swipe", "Bottom overscroll");
                    }
                    break;
                }
            }
        }

        // handle list view swipe as per normal
        return false;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        Logger.log("Test swipe", "mDeltaY " + deltaY);
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

}
