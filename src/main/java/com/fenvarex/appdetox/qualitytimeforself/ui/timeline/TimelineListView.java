/*
 * Expandable list that gives touch handling back to its parent when the user drags downward while
 * the list is already at its top. A touch listener remembers where the finger went down, and once
 * a move goes more than 5 units below that point at the top, it lets the parent intercept again.
 * Overscroll offers a second route: overScrollBy records each vertical delta, and onOverScrolled
 * releases the parent when that delta is below -5.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import common.app.logging.log.Logger;

public class TimelineListView extends ExpandableListView {

    /**
     * Latest vertical delta passed to overScrollBy; a negative value means scrolling toward the
     * top.
     */
    public int lastOverScrollY = 0;
    public TimelineListView(Context context) {
        super(context);
        setupTouchListener();
    }

    public TimelineListView (Context context,
                     AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener();
    }

    public TimelineListView (Context context,
                     AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTouchListener();
    }


    public final void setupTouchListener() {
        final float THRESHOLD = 5;
        OnTouchListener listener = new OnTouchListener() {
            // Set only on ACTION_DOWN while at the top; otherwise it keeps its value from an
            // earlier gesture, starting at 0.
            public float touchDownY;
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // True when the first item is shown and its top sits flush with the list's top
                // edge.
                boolean topReached = getFirstVisiblePosition() == 0
                        && getChildAt(0) != null && getChildAt(0).getTop() == 0;
                if (topReached) {
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownY = ev.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Example: down at y 100, move to y 107 gives 7, which is above the
                            // threshold, so the parent may intercept.
                            float deltaY = ev.getY() - touchDownY;
                            if (topReached && deltaY > THRESHOLD) {
                                Logger.logEvent("Test swipe", "Timeline top overscroll");
                                // a downward swipe at the top of the list goes back to the parent
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            break;
                    }
                }
                // Returns false so the list still handles every event itself.
                return false;
            }
        };
        setOnTouchListener(listener);
    }

    // lastOverScrollY is recorded in overScrollBy
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
    {
        // For example, an overscroll delta of -8 lets the parent intercept; -3 does not.
        if (lastOverScrollY < -5.0f) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean overScrollBy(int deltaX,
                                   int deltaY,
                                   int scrollX,
                                   int scrollY,
                                   int scrollRangeX,
                                   int scrollRangeY,
                                   int maxOverScrollX,
                                   int maxOverScrollY,
                                   boolean isTouchEvent)
    {
        // Stored before calling super because View.overScrollBy invokes onOverScrolled, which
        // reads this value.
        lastOverScrollY = deltaY;
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

}
