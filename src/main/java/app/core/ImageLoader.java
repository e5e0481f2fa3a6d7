/*
 * Provides three static string decoders, each guarded by its own lock in StringCodec. The loops
 * keep their counters in StringCodec's shared static index and length fields, so each decoder's
 * steps must run wholly inside its lock. decodeReversed maps input bytes through reverseTable.
 * decodeShuffled rebuilds a slice of shuffleTable through a bit-driven difference step, a
 * rotation, a reversal and a shift. decodeXor XORs the chars after a four-char key and then drops
 * that key. The constructor only forwards to ApiService.
 */
package app.core;

import java.nio.charset.StandardCharsets;

public final class ImageLoader extends ApiService {
    public static final char[] reverseTable = {};
    public static final char[] shuffleTable = {};

    // Decodes by reading the bytes backwards as offsets into reverseTable.
    public static String decodeReversed(int shift, String s) {
        // ISO_8859_1 gives one byte per char, but Java bytes are signed, so chars above 127 become
        // negative offsets into the table.
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        synchronized (StringCodec.reverseLock) {
            char[] table = reverseTable;
            // The output length goes into the shared field, and the loop reads its bound back from
            // there on each pass.
            char[] chars = new char[StringCodec.reverseLength = bytes.length];
            StringCodec.reverseIndex = 0;
            while (true) {
                int index = StringCodec.reverseIndex;
                int last = StringCodec.reverseLength;
                if (index >= last) {
                    return new String(chars);
                }
                last--;
                // last - index walks from the end: with 3 bytes, output 0 reads byte 2, output 1
                // reads byte 1 and output 2 reads byte 0.
                chars[index] = (char) (table[bytes[last - index] + shift] - 287);
                index++;
                StringCodec.reverseIndex = index;
            }
        }
    }

    // params: offset into shuffleTable, length, shift to subtract, rotation.
    public static String decodeShuffled(String s, int[] params) {
        byte[] bits = s.getBytes(StandardCharsets.ISO_8859_1);
        synchronized (StringCodec.shuffleLock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = shuffleTable;
            char[] chars = new char[length];
            // The working chars start as a copy of length entries of shuffleTable from offset, and
            // the table itself is left unchanged.
            System.arraycopy(table, offset, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                StringCodec.shuffleIndex = 0;
                char previous = '\0';
                while (true) {
                    int index = StringCodec.shuffleIndex;
                    if (index >= length) {
                        break;
                    }
                    // Each output is twice the table char, plus one if the input byte is 1, minus
                    // the previous output, which starts at zero. For example, chars 3 and 4 with
                    // bytes 1 and 0 give 7, then 8 - 7 = 1. The input must have at least length
                    // bytes.
                    if (bits[index] == 1) {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = decoded[index];
                    index++;
                    StringCodec.shuffleIndex = index;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // This rotates left by rotation places: with length 5 and rotation 2, abcde
                // becomes cdeab. The rotation must not exceed the length.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            char[] reversed = new char[length];
            StringCodec.shuffleIndex = 0;
            while (true) {
                int index = StringCodec.shuffleIndex;
                if (index >= length) {
                    break;
                }
                // Writes the rotated chars into a new array in reverse order.
                reversed[index] = chars[length - index - 1];
                index++;
                StringCodec.shuffleIndex = index;
            }
            // The shift is subtracted from every char only when it is positive, and the loop reads
            // it again from params[2].
            if (shift > 0) {
                StringCodec.shuffleIndex = 0;
                while (true) {
                    int index = StringCodec.shuffleIndex;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] -= params[2];
                    index++;
                    StringCodec.shuffleIndex = index;
                }
            }
            return new String(reversed);
        }
    }

    // The first four decoded chars form the key and are dropped from the result.
    public static String decodeXor(int seed, String s) {
        char[] chars = s.toCharArray();
        synchronized (StringCodec.xorLock) {
            // The working array comes from StringCodec.prepareChars, and its first four chars
            // serve as the key in the loop below.
            char[] decoded = StringCodec.prepareChars(7851860034371581163L, chars, seed);
            StringCodec.xorIndex = 4;
            while (true) {
                int index = StringCodec.xorIndex;
                if (index >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                // From position 4 on, each char is XOR-ed with key char index % 4 and with (index
                // - 4) times the constant. The char cast keeps only the low 16 bits. For example,
                // position 5 uses key char 1.
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * 7851860034371581163L);
                index++;
                StringCodec.xorIndex = index;
            }
        }
    }

    public ImageLoader(DeviceInfoCollector deviceInfoCollector, String str, String str2) {
        super(deviceInfoCollector, str, str2);
    }
}
