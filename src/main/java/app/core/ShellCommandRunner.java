package app.core;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs a long-lived process and exchanges commands and output lines with it
 * over its standard input and output.
 */
public final class ShellCommandRunner {
    public static int cursorA = 0;
    public static int cursorB = 1;

    public static final char[] charTable = {};
    public static final int offsetA = 79;
    public static final int offsetB = -1045220959;
    public static final int offsetC = 560466575;
    public static final byte[] byteTable = {};
    public static final StringDecryptor sessionLock = new StringDecryptor();
    static {
        cursorB = 1;
        cursorB = (cursorA + 53) % 128;
    }

    public boolean started;
    public Process process;
    public DataOutputStream writer;
    public BufferedReader reader;

    /**
     * Decodes a string from the byte table, chaining each character on the previous one.
     */
    public static String decodeText(byte keyByte, int offset, int index, int lineA, short shiftB) {
        String result;
        synchronized (StringCodec.lockQ) {
            StringBuilder builder = new StringBuilder();
            int textLength = offset + offsetA;
            int adjust = 0;
            if (textLength == -1) {
                adjust = 1;
            }
            if (adjust != 0) {
                textLength = (byte) (byteTable[offsetC + index] + offsetA);
            }
            if (textLength > 0) {
                StringCodec.indexM = index + textLength - 2 + offsetC + adjust;
                StringCodec.keyN = keyByte;
                builder.append(StringCodec.lastCharO = (char) (lineA + offsetB));
                StringCodec.prevCharP = StringCodec.lastCharO;
                StringCodec.counterL = 1;
                while (StringCodec.counterL < textLength) {
                    byte value = byteTable[StringCodec.indexM--];
                    builder.append(StringCodec.lastCharO =
                            (char) (StringCodec.prevCharP + ((byte) (value + shiftB) ^ StringCodec.keyN)));
                    StringCodec.prevCharP = StringCodec.lastCharO;
                    StringCodec.counterL++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Writes a command to the process and collects output lines until the end marker line.
     */
    public final List runCommand(String command) throws IOException, IllegalAccessException {
        cursorA = (cursorB + 51) % 128;
        if (!started) {
            throw new IllegalStateException();
        } else if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalAccessException();
        }

        transformText("", new int[] {}, true).intern();
        sessionLock.checkLongPressGate();
        List<String> output = Collections.synchronizedList(new ArrayList<String>());
        try {
            String text = command + transformText("", new int[] {}, false).intern();
            short shiftFirst = (short) TextUtils.getOffsetAfter("", 0);
            byte keyFirst = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            long elapsed = SystemClock.elapsedRealtime();
            writer.write(text.getBytes(decodeText(keyFirst,
                                    -80 - (degrees > 0.0D ? 1 : (degrees == 0.0D ? 0 : -1)),
                                    (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)) - 560466576,
                                    1045221044 - (ViewConfiguration.getJumpTapTimeout() >> 16), shiftFirst).intern()
                    ));
            writer.flush();
            String end = transformText("", new int[] {}, false).intern();
            float complexValue = TypedValue.complexToFloat(0);
            short shiftSecond = (short) (complexValue > 0.0F ? 1 : (complexValue == 0.0F ? 0 : -1));
            byte keySecond = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
            int offsetSecond = TextUtils.indexOf("", "", 0, 0) - 80;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            writer.write(end.getBytes(decodeText(keySecond, offsetSecond,
                                    -560466574 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)),
                                    Drawable.resolveOpacity(0, 0) + 1045221044, shiftSecond).intern()
                    ));
            writer.flush();
        } catch (IOException e) {
            if (e.getMessage().contains(
                     transformText("\u0001\u0001\u0001\u0001\u0001", new int[] {}, false).intern()
            )) {
                decodeText((byte) TextUtils.indexOf("", "", 0),
                                -80 - TextUtils.getCapsMode("", 0, 0),
                                -560466570 - View.MeasureSpec.getMode(0),
                                1045221073 + Color.argb(0, 0, 0, 0),
                                (short) ExpandableListView.getPackedPositionGroup(0L)).intern();
                sessionLock.checkKeyGate();
                cursorB = (cursorA + 77) % 128;
            } else {
                throw e;
            }
        }

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                cursorA = (cursorB + 107) % 128;
                if (!line.equals(decodeText((byte) (ViewConfiguration.getScrollBarSize() >> 8),
                        (ViewConfiguration.getScrollBarSize() >> 8) - 80,
                        (PointF.length(0.0F, 0.0F) > 0.0F ? 1 : (PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1)) - 560466548,
                        1045221060 + (ViewConfiguration.getJumpTapTimeout() >> 16), (short) (TypedValue.complexToFloat(0) > 0.0F ? 1 : (TypedValue.complexToFloat(0) == 0.0F ? 0 : -1))).intern())) {
                    output.add(line);
                } else {
                    break;
                }
            }
        } catch (IOException e) {
            decodeText((byte) KeyEvent.normalizeMetaState(0),
                            (TypedValue.complexToFraction(0, 0.0F, 0.0F) > 0.0F ? 1 : (TypedValue.complexToFraction(0, 0.0F, 0.0F) == 0.0F ? 0 : -1)) - 80,
                            -560466539 - (ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1)),
                            1045221061 - TextUtils.indexOf("", '0', 0, 0),
                            (short) TextUtils.indexOf("", "", 0, 0)).intern();
            sessionLock.checkKeyGate();
        }

        transformText("", new int[] {}, false).intern();
        sessionLock.checkLongPressGate();
        return output;
    }

    /**
     * Start the process and wire its stdin/stdout streams.
     */
    public final void startProcess() throws IOException {
        try {
            process = Runtime.getRuntime().exec(transformText(null, new int[] {}, true).intern(), null);
            writer = new DataOutputStream(process.getOutputStream());
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            started = true;
        } catch (IOException e) {
            if (process != null) {
                process.destroy();
                cursorB = (cursorA + 45) % 128;
            }
            process = null;
            throw e;
        }
        cursorA = (cursorB + 85) % 128;
    }

    /**
     * Decodes a slice of the char table: optional bit mixing, rotation, reversal and offset.
     */
    public static String transformText(String text, int[] key, boolean flag) throws UnsupportedEncodingException {
        byte[] bytes = text != null ? text.getBytes("") : null;
        synchronized (StringCodec.lockM0) {
            int keyOffset = key[0];
            int length = key[1];
            int seed = key[2];
            int shift = key[3];
            char[] buffer = new char[length];
            System.arraycopy(charTable, keyOffset, buffer, 0, length);

            if (bytes != null) {
                char[] decoded = new char[length];
                StringCodec.cursorL0 = 0;
                char prev = '\0';
                while (true) {
                    int cursorL0 = StringCodec.cursorL0;
                    if (cursorL0 >= length) {
                        break;
                    }
                    if (bytes[cursorL0] == 1) {
                        decoded[cursorL0] = (char) (((buffer[cursorL0] << 1) + 1) - prev);
                    } else {
                        decoded[cursorL0] = (char) ((buffer[cursorL0] << 1) - prev);
                    }
                    prev = decoded[cursorL0];
                    cursorL0++;
                    StringCodec.cursorL0 = cursorL0;
                }
                buffer = decoded;
            }

            if (shift > 0) {
                char[] decoded = new char[length];
                System.arraycopy(buffer, 0, decoded, 0, length);
                System.arraycopy(decoded, 0, buffer, length - shift, shift);
                System.arraycopy(decoded, shift, buffer, 0, length - shift);
            }

            if (flag) {
                char[] decoded = new char[length];
                StringCodec.cursorL0 = 0;
                while (true) {
                    int i = StringCodec.cursorL0;
                    if (i >= length) {
                        break;
                    }
                    decoded[i] = buffer[length - i - 1];
                    i++;
                    StringCodec.cursorL0 = i;
                }
                buffer = decoded;
            }

            if (seed > 0) {
                StringCodec.cursorL0 = 0;
                while (true) {
                    int i = StringCodec.cursorL0;
                    if (i >= length) {
                        break;
                    }
                    buffer[i] = (char) (buffer[i] - key[2]);
                    i++;
                    StringCodec.cursorL0 = i;
                }
            }

            return new String(buffer);
        }
    }
}
