/*
 * Builds a fixed list of three interned strings once, in the static initializer, by running decode
 * on arguments that each combine a fixed number with the result of a platform call. decode turns a
 * key, an offset, a length, a first char and a shift into text using the emptyBytes table, keeping
 * its working values in shared StringCodec statics.
 */
package app.core;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import app.ui.events.ArrayListFactory;

public abstract class StringTable {
    public static final byte[] emptyBytes = new byte[0];
    /**
     * Filled once from the values array through ArrayListFactory.listOf and never written again by
     * this class.
     */
    public static final List strings;

    static {
        String[] values = new String[3];
        byte b = (byte) (73 - Gravity.getAbsoluteGravity(0, 0));
        float length = PointF.length(0.0f, 0.0f);
        int offset = 207908588 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1);
        short shift = (short) (((android.os.Process.getThreadPriority(0) + 20) >> 6) - 83);
        // Each entry is interned as soon as decode returns, so later intern calls on equal text
        // return this same instance.
        values[0] = decode(b, offset, ExpandableListView.getPackedPositionType(0L) - 6, (-1900428605) - Color.argb(0, 0, 0, 0), shift).intern();
        byte tapTimeout = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 17);
        int deadChar = 207908590 - KeyEvent.getDeadChar(0, 0);
        short size = (short) (View.getDefaultSize(0, 0) + 22);
        long jElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        values[1] = decode(tapTimeout, deadChar, (jElapsedRealtimeNanos < 0L ? -1 : (jElapsedRealtimeNanos == 0L ? 0 : 1)) - 7, (-1900428605) - (android.os.Process.myTid() >> 22), size).intern();
        byte opacity = (byte) (Drawable.resolveOpacity(0, 0) + 104);
        int tapTimeout2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 207908603;
        long jUptimeMillis = SystemClock.uptimeMillis();
        short s = (short) ((-120) - (jUptimeMillis < 0L ? -1 : (jUptimeMillis == 0L ? 0 : 1)));
        float fComplexToFloat = TypedValue.complexToFloat(0);
        values[2] = decode(opacity, tapTimeout2, (fComplexToFloat > 0.0f ? 1 : (fComplexToFloat == 0.0f ? 0 : -1)) - 6, (-1900428655) - TextUtils.indexOf("", "", 0, 0), s).intern();
        strings = ArrayListFactory.listOf(values);
    }

    /**
     * Holds StringCodec.lockQ for the whole run because the index, key, step and previous-char
     * state live in shared StringCodec fields rather than in locals.
     */
    public static String decode(byte key, int offset, int lengthBase, int firstChar, short shift) {
        String result;
        synchronized (StringCodec.lockQ) {
            StringBuilder sb = new StringBuilder();
            // The char count is lengthBase + 5. Example: lengthBase 2 gives 7 chars, and only
            // lengthBase -6 (count -1) switches to reading the count from the table at offset -
            // 207908588.
            int count = lengthBase + 5;
            int fromTable;
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bArr = emptyBytes;
                int position;
                try {
                    bArr.getClass();
                    position = -207908588 + offset;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                count = (byte) (bArr[position] + 5);
            }
            // A count of zero or less skips the loop and yields an empty string.
            if (count > 0) {
                // The table is read backwards from offset + count - 207908590 + fromTable.
                // Example: offset 207908600 with count 3 and fromTable 0 reads index 13, then 12.
                StringCodec.indexM = offset + count - 207908590 + fromTable;
                StringCodec.keyN = key;
                // The first char is firstChar + 1900428720 narrowed to 16 bits, and it uses no
                // table byte.
                sb.append(StringCodec.lastCharO = (char) (firstChar + 1900428720));
                StringCodec.prevCharP = StringCodec.lastCharO;
                StringCodec.stepL = 1;
                while (StringCodec.stepL < count) {
                    byte[] bArr2 = emptyBytes;
                    if (bArr2 == null) {
                        StringCodec.indexM--;
                        throw null;
                    }
                    byte value = bArr2[StringCodec.indexM--];
                    // Each later char is the previous char plus the table byte, shifted by shift,
                    // narrowed to a byte and XORed with key; the sum is narrowed to char, so it
                    // wraps past 0xFFFF.
                    sb.append(StringCodec.lastCharO = (char) (StringCodec.prevCharP + (((byte) (value + shift)) ^ StringCodec.keyN)));
                    StringCodec.prevCharP = StringCodec.lastCharO;
                    StringCodec.stepL++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
