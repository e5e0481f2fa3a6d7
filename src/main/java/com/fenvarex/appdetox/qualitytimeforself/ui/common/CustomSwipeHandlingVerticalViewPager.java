/*
 * A vertical view pager whose swiping can be switched off through setSwipesEnabled, which is on by
 * default. While it is disabled, the pager neither intercepts nor handles touches and returns
 * false, so those events go to other views. An IllegalArgumentException from the parent's touch
 * handling is caught and treated as an event that was not handled, rather than being thrown.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomSwipeHandlingVerticalViewPager extends CustomVerticalViewPager {
    public boolean swipesEnabled = true;

    public CustomSwipeHandlingVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwipeHandlingVerticalViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipesEnabled) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipesEnabled) {
            return false;
        }
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public void setSwipesEnabled(boolean b) {
        swipesEnabled = b;
    }
}
