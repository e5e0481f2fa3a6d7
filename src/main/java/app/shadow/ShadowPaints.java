/*
 * Sets up a path, four paints and three colors derived from opaque black, plus static stop and
 * color arrays. The constructor configures the paints once, so every field is ready as soon as an
 * instance exists.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {

    /**
     * Three and four stop positions, matching the lengths of cornerColors and edgeColors; both
     * color arrays start as all zeros.
     */
    public static final float[] cornerStops = {0.0F, 0.5F, 1.0F};
    public static final float[] edgeStops = {0.0F, 0.0F, 0.5F, 1.0F};
    public static final int[] cornerColors = new int[3];
    public static final int[] edgeColors = new int[4];

    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint ambientPaint = new Paint();

    public int ambientShadowColor = ColorUtils.d(0xFF000000, 68);
    public int keyShadowColor = ColorUtils.d(0xFF000000, 20);
    public int spotShadowColor = ColorUtils.d(0xFF000000, 0);

    public ShadowPaints() {
        ambientPaint.setColor(ambientShadowColor);
        // Color 0 leaves clearPaint fully transparent.
        clearPaint.setColor(0);

        cornerPaint = new Paint(4);
        cornerPaint.setStyle(Paint.Style.FILL);

        // Copied only after the FILL style is set, so edgePaint inherits that style and the
        // constructor flags from cornerPaint.
        edgePaint = new Paint(cornerPaint);
    }
}
