/*
 * Turns packed tables into strings and gates four logging entry points. decodeChars reads a char
 * table and decodeBytes a byte table, each under its own lock because both keep loop state in
 * shared DecoderState fields. The static initializer sets the constants those decoders read before
 * it calls them, so the decoders rely on class initialization having finished. Each of the four
 * level methods steps the lastState and stateIndex counters and checks loggingEnabled and logLevel
 * against a threshold. When both checks pass, it calls buildTag and decodes one string.
 */
package app.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Locale;

public final class StringDecryptor {

    /**
     * Used for every String.format call in buildTag, so number and text formatting there does not
     * follow the device locale.
     */
    public final Locale locale = Locale.US;
    /**
     * lastState and stateIndex are set from each other plus a constant, modulo 128, so with
     * non-negative values they stay in 0..127; which one a method writes differs per method.
     */
    public static int lastState = 0;
    public static int stateIndex = 1;
    public static final char[] encodedChars = {};
    /**
     * lengthOffset is added to every decodeBytes length argument, while charOffset shifts the
     * first character and indexOffset the table position.
     */
    public static final int lengthOffset;
    public static final int charOffset;
    public static final int indexOffset;
    public static final byte[] encodedBytes;
    public static final int logLevel;
    public static final boolean loggingEnabled;

    // Decodes a class name and scans its public methods; a failure decodes two more strings
    static {
        lengthOffset = 103;
        charOffset = 1264491026;
        indexOffset = 2033579426;
        encodedBytes = new byte[]{};
        decodeChars("", new int[]{}, false).intern();
        logLevel = 2;
        loggingEnabled = true;
        done: {
            Throwable failure;
            failed: {
                Method[] methods;
                int methodCount;
                int index;
                // Any throwable from decoding, class loading or getMethods leaves through break
                // failed, skipping the loop and landing in the block that decodes two further
                // strings.
                try {
                    short delta = (short) (android.os.Process.getGidForName("") + 111);
                    byte xorKey = (byte) (44 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    int lengthBase = -91 - (ViewConfiguration.getTouchSlop() >> 8);
                    int offset = Color.rgb(0, 0, 0) - 2016802188;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // Each argument joins a large constant with a platform call; the nested
                    // conditional turns the scroll friction into its sign (1, 0 or -1) before it
                    // is subtracted.
                    String prefix = decodeBytes(xorKey, lengthBase, offset,
                            -1264490928 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), delta).intern();
                    // The class name is two decoded pieces joined together; getMethods lists only
                    // public methods, inherited ones included.
                    methods = Class.forName(new StringBuilder().append(prefix)
                            .append(decodeChars("", new int[]{}, false).intern()).toString())
                            .getMethods();
                    methodCount = methods.length;
                    index = 0;
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // Finishing all methods exits through break done, which skips the failure block; a
                // throwable inside the loop ends it with break and enters that block instead.
                while (true) {
                    if (index >= methodCount) {
                        break done;
                    }
                    lastState = (stateIndex + 69) % 128;
                    try {
                        Method method = methods[index];
                        // The second comparison runs only when the first name does not match.
                        if (!decodeChars("", new int[]{}, false).intern().equals(method.getName())) {
                            decodeChars("", new int[]{}, false).intern().equals(method.getName());
                        }
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    index++;
                    lastState = (stateIndex + 63) % 128;
                }
            }
            // Reached only after a failure; the captured throwable's message is read last.
            short delta = (short) (TextUtils.getCapsMode("", 0, 0) - 86);
            byte xorKey = (byte) (23 - ExpandableListView.getPackedPositionType(0L));
            int lengthBase = -97 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            decodeBytes(xorKey, lengthBase,
                    -2033579392 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    TextUtils.indexOf("", '0', 0) - 1264490949, delta).intern();
            short secondDelta = (short) ((KeyEvent.getMaxKeyCode() >> 16) - 118);
            byte secondKey = (byte) (-119 - TextUtils.lastIndexOf("", '0', 0, 0));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decodeBytes(secondKey, -84 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    -2033579388 - (ViewConfiguration.getLongPressTimeout() >> 16), Color.argb(0, 0, 0, 0) - 1264490959,
                    secondDelta).intern();
            failure.getMessage();
        }
    }

    // params: start, length, subtracted value, rotation
    public static String decodeChars(String flags, int[] params, boolean reverse) {
        // Any throwable, such as an unknown charset name in getBytes or an index outside the table
        // in arraycopy, is rethrown unchanged through sneakyThrow.
        try {
            byte[] flagBytes = flags.getBytes("");
            String result;
            // The lock guards DecoderState.charIndex, which every loop below uses as its counter;
            // unlocked callers would corrupt each other's progress.
            synchronized (DecoderState.charLock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = StringDecryptor.encodedChars;
                char[] chars = new char[length];
                // Copies length chars beginning at start; a range past the end of the table
                // throws.
                System.arraycopy(source, start, chars, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    DecoderState.charIndex = 0;
                    char previous = '\0';
                    while (true) {
                        int index = DecoderState.charIndex;
                        if (index >= length) {
                            break;
                        }
                        if (flagBytes[index] == 1) {
                            // Each output char is twice the stored char plus the flag bit, minus
                            // the previous output char. For stored {3, 5} with flags {1, 0}:
                            // (3<<1)+1-0 = 7, then (5<<1)-7 = 3.
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        DecoderState.charIndex = index;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    // Rotates left by rotation: for "abcde" with rotation 2 the first two chars
                    // move to the end, giving "cdeab". A rotation larger than length makes rest
                    // negative and arraycopy throws.
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.charIndex = 0;
                    while (true) {
                        int index = DecoderState.charIndex;
                        if (index >= length) {
                            break;
                        }
                        // Mirrors the array so the last char comes first.
                        reversed[index] = chars[length - index - 1];
                        index++;
                        DecoderState.charIndex = index;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecoderState.charIndex = 0;
                    while (true) {
                        int index = DecoderState.charIndex;
                        if (index >= length) {
                            break;
                        }
                        // The shift is applied last, to the rotated and reversed chars; char
                        // arithmetic wraps below zero.
                        chars[index] -= params[2];
                        index++;
                        DecoderState.charIndex = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Each character is the previous one plus a table byte shifted by delta and xored with the key
    public static String decodeBytes(byte xorKey, int lengthBase, int offset, int firstChar, short delta) {
        String result;
        // The byte lock covers the shared DecoderState index, key and character fields that the
        // loop reads and writes.
        synchronized (DecoderState.byteLock) {
            StringBuilder builder = new StringBuilder();
            int base = StringDecryptor.lengthOffset;
            int length = lengthBase + base;
            int fromTable = 0;
            // A length sum of exactly -1 means the real length is stored in the table; fromTable
            // then also moves the start index up by one.
            if (length == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] table = StringDecryptor.encodedBytes;
                if (table == null) {
                    throw null;
                }
                // The byte cast wraps the sum into -128..127, so a large stored length can become
                // non-positive and produce an empty string.
                length = (byte) (table[indexOffset + offset] + base);
            }
            // Non-positive lengths skip all decoding and return an empty string.
            if (length > 0) {
                // Reading starts high and moves down. With length 3, fromTable 0 and offset +
                // indexOffset equal to 10, the start is 10 + 3 - 2 = 11, and the bytes read are 11
                // and then 10, which is length - 1 bytes after the first char.
                DecoderState.byteIndex = offset + length - 2 + indexOffset + fromTable;
                DecoderState.byteKey = xorKey;
                // The first char comes from firstChar + charOffset, not from the table.
                builder.append(DecoderState.currentChar = (char) (firstChar + charOffset));
                DecoderState.previousChar = DecoderState.currentChar;
                DecoderState.byteCount = 1;
                while (DecoderState.byteCount < length) {
                    byte[] table = StringDecryptor.encodedBytes;
                    if (table == null) {
                        DecoderState.byteIndex--;
                        throw null;
                    }
                    byte value = table[DecoderState.byteIndex--];
                    // Example: previous char 65, table byte 3, delta -1 and key 1 give (3 - 1) ^ 1
                    // = 3, so the next char is 68.
                    builder.append(DecoderState.currentChar =
                            (char) (DecoderState.previousChar + ((byte) (value + delta) ^ DecoderState.byteKey)));
                    DecoderState.previousChar = DecoderState.currentChar;
                    DecoderState.byteCount++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Writes stateIndex from lastState + 51. Every path that skips logging writes lastState back,
     * and the logged path needs logLevel at most 3.
     */
    public final void debug() {
        int next = lastState + 51;
        int state = next % 128;
        stateIndex = state;
        int parity = next % 2;
        boolean enabled = loggingEnabled;
        if (parity == 0) {
            int trap = 47 / 0;
            if (!enabled) {
                state += 67;
                lastState = state % 128;
                return;
            }
        } else if (!enabled) {
            state += 67;
            lastState = state % 128;
            return;
        }
        if (logLevel <= 3) {
            buildTag();
            short delta = (short) (View.MeasureSpec.getMode(0) - 38);
            decodeBytes((byte) (-101 - MotionEvent.axisFromString("")), View.combineMeasuredStates(0, 0) - 100,
                    (android.os.Process.myPid() >> 22) - 2033579426,
                    (ViewConfiguration.getTapTimeout() >> 16) - 1264490994, delta).intern();
            return;
        }
        state += 67;
        lastState = state % 128;
    }

    /**
     * lastState is stepped before the threshold check, so it changes even when a logLevel above 5
     * suppresses output; stateIndex is refreshed a second time only after a logged call.
     */
    public final void warn() {
        int next = lastState + 27;
        int state = next % 128;
        stateIndex = state;
        if (next % 2 == 0) {
            throw null;
        }
        if (loggingEnabled) {
            state += 67;
            lastState = state % 128;
            if (logLevel <= 5) {
                buildTag();
                short delta = (short) (-38 - View.MeasureSpec.getMode(0));
                decodeBytes((byte) (TextUtils.indexOf("", '0', 0) - 99),
                        -100 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        -2033579427 - ExpandableListView.getPackedPositionChild(0L),
                        (byte) KeyEvent.getModifierMetaStateMask() - 1264490993, delta).intern();
                stateIndex = (lastState + 91) % 128;
                return;
            }
        }
    }

    /**
     * Starts from stateIndex and writes lastState, the reverse of debug and warn; the threshold is
     * logLevel at most 6.
     */
    public final void error() {
        int next = stateIndex + 99;
        int state = next % 128;
        lastState = state;
        if (next % 2 != 0) {
            throw null;
        }
        if (!loggingEnabled || StringDecryptor.logLevel > 6) {
            state += 117;
            stateIndex = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            return;
        }
        buildTag();
        short delta = (short) (-38 - (ViewConfiguration.getPressedStateDuration() >> 16));
        byte xorKey = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) - 100);
        int lengthBase = Color.rgb(0, 0, 0) + 16777116;
        int offset = -2033579426 - ExpandableListView.getPackedPositionType(0L);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodeBytes(xorKey, lengthBase, offset,
                -1264490993 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), delta)
                .intern();
    }

    /**
     * The strictest threshold, logLevel at most 2; lastState is written only when logging is
     * skipped.
     */
    public final void verbose() {
        int state = (lastState + 85) % 128;
        stateIndex = state;
        if (loggingEnabled && logLevel <= 2) {
            buildTag();
            short delta = (short) (TextUtils.getOffsetAfter("", 0) - 38);
            decodeBytes((byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 100),
                    -101 - MotionEvent.axisFromString(""),
                    -2033579426 - Color.red(0), -1264490994 - (ViewConfiguration.getLongPressTimeout() >> 16), delta)
                    .intern();
            return;
        }
        state += 35;
        lastState = state % 128;
    }

    // Formats the caller's simple class name and the current thread name
    public final void buildTag() {
        Locale locale = this.locale;
        // Steps lastState on entry. The matching stateIndex step at the end runs only on the
        // short-trace path, because the other two paths return early.
        lastState = (stateIndex + 91) % 128;
        String threadName = Thread.currentThread().getName();
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Five or more frames are needed because frame 4 supplies the class name; shorter
            // traces fall through to the format that uses the thread name alone.
            if (stackTrace.length >= 5) {
                Object[] args = new Object[2];
                String className = stackTrace[4].getClassName();
                short delta = (short) (49 - ImageFormat.getBitsPerPixel(0));
                byte xorKey = (byte) (-119 - KeyEvent.getDeadChar(0, 0));
                int lengthBase = -101 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // split treats the decoded separator as a regular expression, and the last piece
                // becomes the first format argument.
                String[] parts = className.split(decodeBytes(xorKey, lengthBase,
                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 2033579424,
                        -1264490934 - TextUtils.indexOf("", "", 0, 0), delta).intern());
                args[0] = parts[parts.length - 1];
                args[1] = threadName;
                float maxVolume = AudioTrack.getMaxVolume();
                short formatDelta = (short) (-20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                // Formats with the fixed locale and two arguments, class part first and thread
                // name second.
                String.format(locale,
                        decodeBytes((byte) ((ViewConfiguration.getLongPressTimeout() >> 16) - 26),
                                -97 - View.MeasureSpec.getSize(0), -2033579423 - TextUtils.indexOf("", "", 0),
                                Drawable.resolveOpacity(0, 0) - 1264490989, formatDelta).intern(), args);
                return;
            }
            StackTraceElement[] frames = Thread.currentThread().getStackTrace();
            // Decodes one pair of strings per frame, so the work grows with stack depth.
            for (int index = 0; index < frames.length; index++) {
                decodeChars("", new int[]{}, true).intern();
                short delta = (short) (27 - (KeyEvent.getMaxKeyCode() >> 16));
                decodeBytes((byte) (KeyEvent.keyCodeFromString("") + 10),
                        -102 - ExpandableListView.getPackedPositionType(0L),
                        TextUtils.getOffsetBefore("", 0) - 2033579426, View.getDefaultSize(0, 0) - 1264491016, delta)
                        .intern();
            }
            decodeChars("", new int[]{}, false).intern();
            short delta = (short) (Color.blue(0) - 115);
            byte xorKey = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 124);
            int lengthBase = View.MeasureSpec.getSize(0) - 88;
            int offset = (android.os.Process.myTid() >> 22) - 2033579418;
            float length = PointF.length(0.0F, 0.0F);
            String.format(locale, decodeBytes(xorKey, lengthBase, offset,
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1264490989, delta).intern(), threadName);
        } catch (Exception exception) {
            decodeChars("", new int[]{}, true).intern();
            short delta = (short) (Color.alpha(0) - 115);
            String.format(locale,
                    decodeBytes((byte) (123 - TextUtils.getTrimmedLength("")), View.MeasureSpec.getMode(0) - 88,
                            -2033579418 - (ViewConfiguration.getEdgeSlop() >> 16),
                            -1264490989 - (KeyEvent.getMaxKeyCode() >> 16), delta).intern(), threadName);
            return;
        }
        lastState = (stateIndex + 21) % 128;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged; the
        // declared RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
