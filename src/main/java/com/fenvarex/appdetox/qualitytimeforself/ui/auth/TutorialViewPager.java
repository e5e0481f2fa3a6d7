/*
 * ViewPager whose swipe paging depends on the static flag i0.o. When the flag is false, both touch
 * hooks return false, so the pager neither intercepts touches from its children nor handles them,
 * and pages change only from code.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import f.i.b.c.b.l.i0;

import i.n.c.j_2;

public final class TutorialViewPager extends ViewPager {
    public TutorialViewPager(Context context) {
        super(context);
        j_2.e(context, "context");
    }

    public TutorialViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        j_2.e(context, "context");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        i0.a companion = i0.g;
        // The flag is read on every event, so a change takes effect on the next touch.
        return i0.o ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        i0.a companion = i0.g;
        return i0.o ? super.onTouchEvent(motionEvent) : false;
    }
}
