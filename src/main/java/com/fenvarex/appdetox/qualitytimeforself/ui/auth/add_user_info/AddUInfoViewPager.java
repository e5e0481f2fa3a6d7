/*
 * A ViewPager whose paging by swipe is gated by the static flag AddUserInfoActivity.canProceed.
 * While the flag is false, touch interception and touch handling both report the event as not
 * consumed, so the user cannot drag to another page.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.auth.add_user_info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public final class AddUInfoViewPager extends ViewPager {
    public AddUInfoViewPager(@NonNull final Context context) {
        super(context);
    }

    public AddUInfoViewPager(@NonNull final Context context,
                             @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // The flag is tested first, so while it is false the pager's own drag tracking never
        // receives the event at all.
        return AddUserInfoActivity.canProceed && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        return AddUserInfoActivity.canProceed && super.onTouchEvent(ev);
    }
}
