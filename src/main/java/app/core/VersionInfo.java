/*
 * Reads a major and a minor number from the first two bytes of data, after first building and
 * interning a string from emptyChars under a lock.
 */
package app.core;

import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

public final class VersionInfo {
    public static final char[] emptyChars = new char[0];
    public final int major;
    public final int minor;

    public VersionInfo(byte[] data) throws UnsupportedEncodingException {
        int offset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        byte[] bytes = "".getBytes("ISO-8859-1");
        String str;
        // The index and length are shared StringCodec statics, so the reversed walk over bytes
        // runs under StringCodec.versionLock.
        synchronized (StringCodec.versionLock) {
            char[] table = emptyChars;
            char[] chars = new char[StringCodec.versionLength = bytes.length];
            StringCodec.versionIndex = 0;
            while (true) {
                int index = StringCodec.versionIndex;
                int end = StringCodec.versionLength;
                if (index >= end) {
                    break;
                }
                end--;
                chars[index] = (char) (table[bytes[end - index] + offset] - 215);
                index++;
                StringCodec.versionIndex = index;
            }
            str = new String(chars);
        }
        str.intern();
        // data needs at least two elements or this throws ArrayIndexOutOfBoundsException; the
        // bytes are signed, so 0xFF is stored as -1.
        byte majorByte = data[0];
        byte minorByte = data[1];
        this.major = majorByte;
        this.minor = minorByte;
    }
}
