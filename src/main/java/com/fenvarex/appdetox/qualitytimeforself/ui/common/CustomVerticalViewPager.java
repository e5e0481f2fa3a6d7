/*
 * A vertical pager that draws its children in index order, and that logs and skips a draw pass
 * when the parent's draw throws a NullPointerException.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import app.main.common.log.Logger;

public class CustomVerticalViewPager extends VerticalViewPager {

    public CustomVerticalViewPager(Context context) {
        super(context);
    }

    public CustomVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Children are drawn in their natural order.
    @Override
    public int getChildDrawingOrder(int childCount, int i) {

        return i;
    }

    @Override
    public void draw(Canvas canvas) {

        try {
            super.draw(canvas);
        } catch (NullPointerException e) {
            Logger.log("ViewPager", "Nullpointer skipped");
        }
    }
}
