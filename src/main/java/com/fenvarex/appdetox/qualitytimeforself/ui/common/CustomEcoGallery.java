/*
 * Extends EcoGallery so that touch interception is decided by a GestureDetector, built in every
 * constructor around a GestureListener given this view: an event is taken from the children
 * exactly when the detector reports it handled.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import unnamed.GestureListener;

public class CustomEcoGallery extends EcoGallery {

    private GestureDetector gestureDetector;

    public CustomEcoGallery(Context context) {
        super(context);

        gestureDetector = new GestureDetector(context,new GestureListener(this));
    }

    public CustomEcoGallery(Context context, AttributeSet attrs) {
        super(context, attrs);

        gestureDetector = new GestureDetector(context,new GestureListener(this));
    }

    public CustomEcoGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        gestureDetector = new GestureDetector(context,new GestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return gestureDetector.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
}
