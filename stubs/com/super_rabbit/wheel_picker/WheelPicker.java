// Stand-in for the WheelPicker view library (com.super_rabbit.wheel_picker is not served here):
// a small vertical wheel that shows the adapter's values around the selected one and moves the
// selection by dragging, with only the members the app calls.
package com.super_rabbit.wheel_picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WheelPicker extends View {
    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnValueChangeListener listener;
    private int selectedColor = Color.BLACK;
    private int unselectedColor = Color.GRAY;
    private int index;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSelectedTextColor(int colorRes) {
        selectedColor = getContext().getColor(colorRes);
        invalidate();
    }

    public void setUnselectedTextColor(int colorRes) {
        unselectedColor = getContext().getColor(colorRes);
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        index = Math.max(adapter.getMinIndex(), Math.min(0, adapter.getMaxIndex()));
        requestLayout();
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return paint.getFontSpacing() * 1.5f;
    }

    private void moveTo(int newIndex) {
        newIndex = Math.max(adapter.getMinIndex(), Math.min(newIndex, adapter.getMaxIndex()));
        if (newIndex == index) return;
        String oldValue = adapter.getValue(index);
        index = newIndex;
        if (listener != null) listener.onValueChange(this, oldValue, adapter.getValue(index));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int rows = (int) ((lastY - event.getY()) / rowHeight());
            if (rows != 0) {
                lastY -= rows * rowHeight();
                moveTo(index + rows);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String widest = adapter == null ? "" : adapter.getTextWithMaximumLength();
        int width = (int) paint.measureText(widest) + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) return;
        float centerY = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2f;
        for (int row = -VISIBLE_ROWS / 2; row <= VISIBLE_ROWS / 2; row++) {
            int at = index + row;
            if (at < adapter.getMinIndex() || at > adapter.getMaxIndex()) continue;
            paint.setColor(row == 0 ? selectedColor : unselectedColor);
            canvas.drawText(adapter.getValue(at), getWidth() / 2f, centerY + row * rowHeight(), paint);
        }
    }
}
