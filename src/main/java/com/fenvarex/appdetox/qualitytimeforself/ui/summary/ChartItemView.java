/*
 * Draws one chart segment from three values (start, middle, end) that come from ChartData.
 * computeY turns each value into a Y position, using a rule chosen by graphType and clamped
 * between the padding and the bottom edge. onDraw paints a filled shape in lineColor, then strokes
 * its top edge in fillColor, onto a private bitmap, and finally copies that bitmap onto the view.
 * onSizeChanged creates the bitmap and its canvas, so it has to run before onDraw. Only the
 * ChartData constructor loads the values and creates paint and path.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.summary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.common.client.main.ui.summary.ChartData;
import app.common.client.main.ui.summary.GraphType;
import app.common.client.main.ui.summary.ValueType;
import b.d.b.b.f.m.t.a;

public class ChartItemView extends View {
    /**
     * Raw values from ChartData; the constructor then averages startY and endY with midY, and
     * onDraw maps all three through computeY.
     */
    public int startY;
    public int midY;
    public int endY;
    public GraphType graphType;
    /**
     * Value that fills the full height in WEEKLY mode: 60*60 = 3600 for USAGE_TIME and 20 for any
     * other value type.
     */
    public int periodLength;
    public int maxHeight;
    /**
     * Divisor in the DAILY/LAUNCH mapping; a larger scale flattens the curve.
     */
    public int scale;
    public int lineColor;
    public int fillColor;
    public Paint paint;
    public Bitmap bitmap;
    public Canvas canvas;
    public Path path;
    /**
     * Gap kept from the top and bottom edges when clamping Y positions; the constructor replaces
     * the default 4.
     */
    public float padding = 4;
    /**
     * Set in onSizeChanged; while either is zero, onDraw uses the bitmap canvas size instead.
     */
    public int chartWidth;
    public int chartHeight;

    public ChartItemView(Context context, ChartData chartData, int fillColor, int lineColor, int maxHeight) {
        super(context);
        padding = a.S(4, getContext());
        chartWidth = 0;
        chartHeight = 0;
        graphType = chartData.graphType;
        this.periodLength = chartData.valueType == ValueType.USAGE_TIME ? 60*60 : 20;
        startY = chartData.startY;
        midY = chartData.midY;
        endY = chartData.endY;
        scale = chartData.scale;
        this.fillColor = fillColor;
        this.lineColor = lineColor;
        this.maxHeight = maxHeight;

        // pull the edge values halfway toward the middle value
        startY = (startY + midY) / 2;
        // Integer division truncates, for example endY 5 with midY 8 gives 13 / 2 = 6.
        endY = (endY + midY) / 2;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }


    /**
     * computes Y position of the step corner (or curved point) from supplied vertical value of the step.
     * @param value numeric value to convert to Y position
     * @param height height of the current view
     * @return Y position to place a given value point or a curve corner into.
     */
    public final float computeY(int value, int height) {
        // Baseline: a value of zero, or a value below the plotted range, ends up here.
        float blockStart = height - padding;
        float curveCornerY;
        switch (graphType) {
            case DAILY:
            case LAUNCH:
                if (value == 0) {
                    curveCornerY = blockStart;
                    break;
                }
                float k = 0.35f;
                // Example: height 100, scale 35, so scale / k = 100; value 50 gives y = 100 - 1 *
                // 50 = 50, and curveCornerY = 54 with padding 4. With scale 0 the divisor is
                // infinite, so any positive value clamps to padding.
                float y = height - height / (scale / k) * value;
                curveCornerY = y + padding;
                // Only results of zero or less are raised to padding; a result between 0 and
                // padding is kept.
                if (curveCornerY <= 0)
                    curveCornerY = padding;
                if (curveCornerY > blockStart)
                    curveCornerY = blockStart;
                break;
            case WEEKLY:
                // Example: periodLength 3600, value 1800, height 100 gives y = 100 - 0.5 * 100 =
                // 50. Unlike DAILY, no padding is added here.
                if (value >= periodLength) {
                    curveCornerY = padding;
                    break;
                }
                if (value <= 0) {
                    curveCornerY = blockStart;
                    break;
                }
                y = height - ((float) value) / periodLength * height;
                if (y <= 0) {
                    curveCornerY = padding;
                    break;
                }
                if (y > blockStart) {
                    curveCornerY = blockStart;
                    break;
                }
                curveCornerY = y;
                break;
            // Any other graph type puts the point on the top edge.
            default:
                curveCornerY = 0;
                break;
        }

        return curveCornerY;
    }

    public ChartItemView(Context context) {
        super(context);
    }

    public ChartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        path.reset();
        paint.reset();

        // this.canvas is the bitmap canvas from onSizeChanged, not the onDraw parameter; all path
        // drawing goes to the bitmap.
        int width = chartWidth == 0 ? this.canvas.getWidth() : chartWidth;
        int height = chartHeight == 0 ? this.canvas.getHeight(): chartHeight;
        float startY = computeY(this.startY, height);
        float midY = computeY(this.midY, height);
        float endY = computeY(this.endY, height);

        // First pass: after reset the paint has the default fill style, so the closed shape from
        // the three points down to both bottom corners is filled in lineColor.
        paint.setColor(this.lineColor);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        path.moveTo(0, startY);
        path.lineTo(width / 2f, midY);
        path.lineTo(width, endY);
        path.lineTo(width , height);
        path.lineTo(0, height);
        path.close();
        this.canvas.drawPath(path, paint);

        // Second pass: only the top polyline through the three points, stroked in fillColor.
        paint.setColor(this.fillColor);
        paint.setStrokeWidth(a.S(4, getContext()));
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(0, startY);
        path.lineTo(width / 2f, midY);
        path.lineTo(width, endY);
        this.canvas.drawPath(path, paint);
        path.reset();
        // Clearing path and paint lets the next onDraw start from defaults.
        paint.reset();

        //draw view
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The old bitmap is recycled only when the new size is positive; for a zero size the old
        // bitmap and canvas stay, while chartWidth and chartHeight drop to zero.
        if (bitmap != null && w > 0 && h > 0) {
            bitmap.recycle();
        }

        // Example: h 300 with maxHeight 200 gives 200; a maxHeight of 0 or less uses h. The bitmap
        // is full width but only chartHeight tall, and it is drawn at (0,0).
        chartHeight = maxHeight > 0 ? Math.min(h, maxHeight) : h;
        chartWidth = w;
        if (chartWidth > 0 && chartHeight > 0) {
            bitmap = Bitmap.createBitmap(w, chartHeight, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.TRANSPARENT);
            canvas = new Canvas(bitmap);
        }
    }
}
