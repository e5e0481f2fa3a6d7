/*
 * Holds an event listener and a fresh linked list as its queue, and offers a static XOR decoder
 * over cipherChars that is guarded by StringCodec.decodeLock. The constructor runs one decode,
 * with arguments taken from the thread priority and the sign of elapsed time, and then interns the
 * result.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.LinkedList;

public final class MessageQueue implements Serializable {
    public static int cipherState;
    public static int cipherMode = 1;
    public static final char[] cipherChars = {};
    public final EventSink listener;
    public final LinkedList queue;

    public MessageQueue(EventSink eventSink) {
        // Thread priority lies between -20 and 19, so priority + 20 is 0 to 39, the shift by 6
        // gives 0, and length is 7. The sign of elapsed time plus 10 gives 11 whenever the time is
        // positive.
        int length = 7 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decode(length, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10,
                (char) (TextUtils.indexOf("", '0', 0, 0) + 1)).intern();
        this.listener = eventSink;
        this.queue = new LinkedList();
    }

    // XOR-decodes a slice of cipherChars, sharing the index with other callers under a lock.
    public static String decode(int length, int offset, char key) {
        synchronized (StringCodec.decodeLock) {
            char[] chars = new char[length];
            StringCodec.decodeIndex = 0;
            while (true) {
                int index = StringCodec.decodeIndex;
                if (index >= length) {
                    return new String(chars);
                }
                // Index times the constant is cut down to a char before the XOR, and the same key
                // is used at every position. offset + length must stay within cipherChars.
                chars[index] = (char) (int) (cipherChars[offset + index] ^ index * 650508928903321022L ^ key);
                index++;
                StringCodec.decodeIndex = index;
            }
        }
    }
}
