/*
 * Produces a String from a char and an int by running a rolling key-and-carry stream over three
 * character tables. The static fields are set at class load; decoderIndex starts at (1 + 53) % 128
 * = 54 from decoderCounter's initial value. decode keeps its loop position in the shared
 * StringCodec.cipherIndex, so the whole loop runs under StringCodec.cipherLock. It works on clones
 * of the key and carry tables, so the tables themselves are not changed.
 */
package app.core;

import app.storage.MultiTypeHandler;

public abstract class StringDecoderUtil {

    public static int decoderCounter = 1;

    public static final MultiTypeHandler decoderLock = new MultiTypeHandler(18);

    public static final LocalFileStore decoderHelper = new LocalFileStore();

    public static int decoderIndex = (StringDecoderUtil.decoderCounter + 53) % 128;

    // Decodes the characters with a rolling four-slot key and carry state.
    public static String decode(char c, int j) {
        char[] keys = "".toCharArray();
        char[] encoded = "".toCharArray();
        char[] carries = "".toCharArray();
        synchronized (StringCodec.cipherLock) {
            char[] keyState = keys.clone();
            char[] carryState = carries.clone();
            // Folds c into key slot 0 and adds j to carry slot 2, so different (c, j) pairs yield
            // different streams from the same tables.
            keyState[0] = (char) (c ^ keyState[0]);
            carryState[2] += (char) j;
            int length = encoded.length;
            char[] decoded = new char[length];
            StringCodec.cipherIndex = 0;
            while (true) {
                int index = StringCodec.cipherIndex;
                if (index >= length) {
                    return new String(decoded);
                }
                int carrySlot = (index + 2) % 4;
                int nextSlot = (index + 3) % 4;
                // At position i, key slot i % 4 times 32718 plus carry slot (i + 2) % 4, taken mod
                // 65535, becomes both the output mask and the new key for slot (i + 3) % 4. That
                // slot's new carry comes from the quotient of its old key's product plus the same
                // carry. At i = 0 this reads slots 0 and 2 and writes slot 3.
                int product = keyState[index % 4] * 32718;
                char carry = carryState[carrySlot];
                char mixed = (char) ((product + carry) % 65535);
                carryState[nextSlot] = (char) ((keyState[nextSlot] * 32718 + carry) / 65535);
                keyState[nextSlot] = mixed;
                // The mask and a fixed constant are XORed into the input char, and the result is
                // narrowed to 16 bits.
                decoded[index] = (char) (int) ((long) (encoded[index] ^ mixed) ^ 0 ^ 27472);
                index++;
                StringCodec.cipherIndex = index;
            }
        }
    }

}
