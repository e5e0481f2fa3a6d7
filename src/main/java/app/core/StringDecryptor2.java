/*
 * Produces a string by XORing each char of s with a running value from a multiply-with-carry
 * generator seeded by s2, ch and n.
 */
package app.core;

public final class StringDecryptor2 {
    public static String decrypt(final char ch, final int n, final String s, final String s2) {
        final char[] charArray = "".toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] charArray3 = s.toCharArray();
        // The loop counter is the shared static StringCodec.indexE0, so the whole loop holds
        // StringCodec.lockF0.
        synchronized (StringCodec.lockF0) {
            final char[] obj2 = charArray2.clone();
            final char[] obj3 = charArray.clone();
            obj2[0] = (char) (ch ^ obj2[0]);
            obj3[2] += (char) n;
            final char[] chars = new char[charArray3.length];
            StringCodec.indexE0 = 0;
            while (StringCodec.indexE0 < chars.length) {
                final int n2 = (StringCodec.indexE0 + 2) % 4;
                final int n3 = (StringCodec.indexE0 + 3) % 4;
                final int n4 = obj2[StringCodec.indexE0 % 4] * 32718;
                final char c = obj3[n2];
                // The output c2 is the state at index % 4 times 32718 plus the carry at (index +
                // 2) % 4, reduced modulo 0xFFFF. Slot (index + 3) % 4 then takes c2 as its state
                // and, as its carry, the quotient of its old state times 32718 plus that carry.
                // Example: state 2 and carry 1 give 65437, below 65535, so c2 is 65437.
                final char c2 = (char) ((n4 + c) % '\uffff');
                obj3[n3] = (char) ((obj2[n3] * 32718 + c) / '\uffff');
                obj2[n3] = c2;
                // Only the low 16 bits of the long constant survive the narrowing to char.
                chars[StringCodec.indexE0] = (char) (charArray3[StringCodec.indexE0] ^ c2 ^ 0x959b2cabb4ae2cf2L);
                ++StringCodec.indexE0;
            }
            return new String(chars);
        }
    }
}
