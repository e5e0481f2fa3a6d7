/*
 * Encrypts and decrypts bytes and strings with a symmetric block cipher. The key is a message
 * digest of the constructor's secret, and the IV is one block of bytes that does not depend on the
 * input. Transformation, digest and charset names are rebuilt at run time, either by decoder, a
 * per-char XOR, or by decodeChars, which rearranges a slice of charTable. encryptToBase64 and
 * decryptFromBase64 add charset conversion and single-line Base64 around encrypt and decrypt, and
 * both of those finish through runCipher. hashToHex and digest provide hashing, with the digest
 * chosen by DigestType.
 */
package app.core;

import android.os.SystemClock;
import android.util.Base64;
import android.view.ViewConfiguration;

import app.concurrent.IllegalStateError;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringCipher implements StringCipherContract {
    /**
     * These two static counters are shared by several methods. Each update takes % 128 of a
     * non-negative sum, so both stay within 0..127. Some methods branch on the parity of that sum.
     */
    public static int lastCounterStateCounter;
    /**
     * Source chars for decodeChars; each call copies a slice of it by offset and length.
     */
    public static final char[] charTable = {};
    /**
     * Mixed into every char by decoder. It joins the XOR in long arithmetic, and the char cast
     * then keeps the low 16 bits.
     */
    public static final long xorMask;
    public static int stateCounter;
    /**
     * iv and key are set once here and reused by every encrypt and decrypt call on this instance.
     */
    public final IvParameterSpec iv;
    public final SecretKeySpec key;

    static {
        xorMask = -5306513162420075320L;
        stateCounter = 67;
    }

    public StringCipher(String secret) {
        super();

        byte[] cipher;
        try {
            Cipher cipherInstance = Cipher.getInstance(decodeChars("", new int[]{}, false).intern());
            // The IV is exactly one cipher block long, filled from the leading bytes of a decoded
            // string. arraycopy throws if that string yields fewer bytes than the block size.
            cipher = new byte[cipherInstance.getBlockSize()];
            System.arraycopy(decodeChars("", new int[]{}, false).intern().getBytes(), 0, cipher, 0, cipherInstance.getBlockSize());
            this.iv = new IvParameterSpec(cipher);
            MessageDigest messageDigest = MessageDigest.getInstance(StringCipher.decoder((64969 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "").intern());
            // The key is the whole digest of the secret's bytes, so its length is the digest's
            // output length.
            messageDigest.reset();
            cipher = messageDigest.digest(secret.getBytes(decodeChars("", new int[]{}, false).intern()));
            this.key = new SecretKeySpec(cipher, decodeChars("", new int[]{}, false).intern());
            return;
        }
        catch(GeneralSecurityException e) {
            throw new IllegalStateError(e);
        }
        catch(UnsupportedEncodingException e) {
            throw new IllegalStateError(e);
        }
    }

    /**
     * Finishes an already initialised cipher with doFinal. Any exception raised in the try block
     * is caught and rethrown as IllegalStateError, so callers see one unchecked type.
     */
    public static byte[] runCipher(Cipher cipher, byte[] input) {
        int next = lastCounterStateCounter + 109;
        stateCounter = next % 128;
        int parity = next % 2;
        Exception failure;
        try {
            if (parity != 0) {
                return cipher.doFinal(input);
            }
            cipher.doFinal(input);
            throw null;
        } catch (Exception caught) {
            failure = caught;
        }
        if (input != null) {
            decodeChars("", new int[]{}, true).intern();
            lastCounterStateCounter = (stateCounter + 107) % 128;
        }
        throw new IllegalStateError(failure);
    }

    // XORs every char with a mask derived from the seed and its position.
    public static String decoder(int seed, String encoded) {
        char[] source = encoded.toCharArray();
        // The seed and loop index live in static DecoderState fields, so the whole loop holds
        // decoderLock. Without it, concurrent calls would overwrite each other's seed and
        // position.
        synchronized (DecoderState.decoderLock) {
            DecoderState.decoderSeed = seed;
            char[] result = new char[source.length];
            DecoderState.decoderIndex = 0;
            while (true) {
                int index = DecoderState.decoderIndex;
                if (index >= source.length) {
                    return new String(result);
                }
                // Multiplication binds first, then the XORs run left to right. For example, seed 3
                // at index 2 gives a seed term of 6. At index 0 the seed term is zero, so only the
                // mask applies.
                result[index] = (char) (int) (source[index] ^ DecoderState.decoderSeed * index ^ xorMask);
                index++;
                DecoderState.decoderIndex = index;
            }
        }
    }

    // Hashes the text and returns the digest as lowercase hex.
    public static String hashToHex(String text) {
        // hashToHex uses the DEFAULT digest on every call.
        DigestType type = DigestType.DEFAULT;
        lastCounterStateCounter = (stateCounter + 77) % 128;
        int index;
        byte[] hash;
        try {
            int[] layout = {};
            index = 0;
            hash = digest(text.getBytes(decodeChars("", layout, false).intern()), type);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateError(e);
        }
        int next = lastCounterStateCounter + 39;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        StringBuilder builder = new StringBuilder();
        int length = hash.length;
        stateCounter = (lastCounterStateCounter + 87) % 128;
        for (; index < length; index++) {
            // Masking with 0xff turns a signed byte into 0..255, so -1 becomes 255 and prints as
            // ff instead of ffffffff.
            String hex = Integer.toHexString(hash[index] & 0xff);
            lastCounterStateCounter = (stateCounter + 97) % 128;
            // Values 0..15 give one hex digit. A decoded prefix is put in front until each byte's
            // piece is at least two chars long.
            while (hex.length() < 2) {
                hex = new StringBuilder().append(decoder(25423 - (android.os.Process.myTid() >> 22), "").intern())
                        .append(hex).toString();
                stateCounter = (lastCounterStateCounter + 3) % 128;
            }
            builder.append(hex);
        }
        return builder.toString().toLowerCase();
    }

    // Rebuilds a string from charTable using offset, length, shift and rotation given in layout.
    public static String decodeChars(String flags, int[] layout, boolean reverse) {
        try {
            byte[] bits = flags.getBytes("");
            String decoded;
            synchronized (DecoderState.charsLock) {
                // layout must hold at least four entries: offset and length into charTable, then
                // shift and rotation. An offset plus length beyond charTable makes arraycopy
                // throw.
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    DecoderState.charsIndex = 0;
                    char previous = '\0';
                    while (true) {
                        int index = DecoderState.charsIndex;
                        if (index >= length) {
                            break;
                        }
                        // Each char is doubled, its flag bit is added, and the previous output
                        // char is subtracted, so every result depends on the one before. Example:
                        // chars 3 then 5 with bits 1 then 0 give 2*3+1-0 = 7, then 2*5+0-7 = 3.
                        // flags must supply at least length bytes.
                        if (bits[index] == 1) {
                            unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unpacked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unpacked[index];
                        index++;
                        DecoderState.charsIndex = index;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation places. With length 5 and rotation 2, abcde becomes
                // cdeab, and the first two chars move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after rotation. Swapping the two steps would give a different
                // order whenever rotation is not zero.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.charsIndex = 0;
                    while (true) {
                        int index = DecoderState.charsIndex;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        DecoderState.charsIndex = index;
                    }
                    chars = reversed;
                }
                // The shift is applied last, after unpacking, rotation and reversal. Char
                // subtraction wraps within 16 bits.
                if (shift > 0) {
                    DecoderState.charsIndex = 0;
                    while (true) {
                        int index = DecoderState.charsIndex;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= layout[2];
                        index++;
                        DecoderState.charsIndex = index;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] digest(byte[] input, DigestType type) {
        String algorithm;
        // Each DigestType takes its algorithm name from decoder, using a seed computed at run
        // time. ALTERNATE adds the sign of the uptime (-1, 0 or 1) to its base.
        switch (type) {
            case DEFAULT:
                algorithm = decoder((android.os.Process.getThreadPriority(0) + 20 >> 6) + 34511, "").intern();
                lastCounterStateCounter = (stateCounter + 43) % 128;
                break;
            case ALTERNATE: {
                long uptimeMillis = SystemClock.uptimeMillis();
                algorithm = decoder((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 32868, "").intern();
                stateCounter = (lastCounterStateCounter + 89) % 128;
                break;
            }
            case KEY:
                algorithm = decoder(64969 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern();
                break;
            default:
                algorithm = null;
                break;
        }
        // An unmatched type leaves algorithm null and fails with IllegalStateError before any
        // MessageDigest lookup.
        if (algorithm == null) {
            throw new IllegalStateError(decodeChars("", new int[]{}, true).intern());
        }
        try {
            // A new MessageDigest is created on each call, so no digest state is shared between
            // calls or threads.
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(input);
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateError(e);
        }
    }

    public final byte[] encrypt(byte[] input) {
        byte[] output;
        try {
            // A new Cipher is obtained on each call and initialised with this instance's key and
            // iv, so no cipher state carries over from an earlier call.
            Cipher cipherInstance = Cipher.getInstance(decodeChars("", new int[]{}, false).intern());
            cipherInstance.init(Cipher.ENCRYPT_MODE, key, iv);
            output = runCipher(cipherInstance, input);
        } catch (NullPointerException | NoSuchPaddingException | InvalidAlgorithmParameterException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateError(e);
        }
        int counter = lastCounterStateCounter;
        stateCounter = (counter + 19) % 128;
        stateCounter = (counter + 29) % 128;
        return output;
    }

    public final String decryptFromBase64(String encoded) {
        // NO_WRAP matches the single-line output of encryptToBase64. Base64.decode rejects
        // malformed input with IllegalArgumentException before decryption starts.
        byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
        String text;
        try {
            byte[] plain = decrypt(bytes);
            text = new String(plain, decodeChars("", new int[]{}, false).intern());
        } catch (UnsupportedEncodingException | NullPointerException e) {
            throw new IllegalStateError(e);
        }
        int next = stateCounter + 49;
        lastCounterStateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 51 / 0;
        }
        return text;
    }

    public final String encryptToBase64(String text) {
        int next = stateCounter + 75;
        lastCounterStateCounter = next % 128;
        int parity = next % 2;
        byte[] bytes;
        try {
            bytes = parity != 0 ? encrypt(text.getBytes(decodeChars("", new int[]{}, false).intern()))
                    : encrypt(text.getBytes(decodeChars("", new int[]{}, false).intern()));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateError(e);
        }
        // NO_WRAP keeps the output on one line, as decryptFromBase64 expects.
        String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
        decodeChars("", new int[]{}, false).intern();
        lastCounterStateCounter = (stateCounter + 13) % 128;
        return encoded;
    }

    public final byte[] decrypt(byte[] input) {
        lastCounterStateCounter = (stateCounter + 59) % 128;
        byte[] output;
        try {
            Cipher cipherInstance = Cipher.getInstance(decodeChars("", new int[]{}, false).intern());
            // Mirrors encrypt in DECRYPT_MODE with the same key and iv. Bytes encrypted under a
            // different secret do not come back as the original plaintext.
            cipherInstance.init(Cipher.DECRYPT_MODE, key, iv);
            output = runCipher(cipherInstance, input);
        } catch (NullPointerException | NoSuchPaddingException | InvalidAlgorithmParameterException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateError(e);
        }
        int next = lastCounterStateCounter + 81;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return output;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
