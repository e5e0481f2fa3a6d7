package app.galois;

import app.compose.ComposeUtils;

/**
 * <p>Finite field GF(size) defined by a primitive polynomial.</p>
 *
 * <p>In the implementation, discrete logarithm and exponential tables are used, in order
 * to make operations easier.</p>
 *
 * <p>The central object of the class is a table with the exp values where exp[i] = alpha^i.</p>
 */
public final class GaloisField {

    /** Size of the field. */
    public final int size;

    /** Primitive polynomial of the field. */
    public final int primitive;

    /** The generator base of the field. */
    public final int generatorBase;

    /** Log table used to find the index. */
    public final int[] logTable; // matlog

    /** Exponential table. */
    public final int[] expTable; // matexp

    /** Zero representation as {@link GaloisPoly} object. */
    public final GaloisPoly zeroPoly; // ZERO

    // Pre-defined Galois Fields
    /** Pre-defined Galois Field: Q_12. */
    public static final GaloisField FIELD_4096 =
            new GaloisField(0x1069, 4096, 1); // 12. grade

    /** Pre-defined Galois Field: Q_10. */
    public static final GaloisField FIELD_1024 =
            new GaloisField(0x409, 1024, 1); // 10. grade

    /** Pre-defined Galois Field: Q_6. */
    public static final GaloisField FIELD_64 =
            new GaloisField(0x43, 64, 1); // 6. grade

    /** Pre-defined Galois Field: Q_4. */
    public static final GaloisField FIELD_16 =
            new GaloisField(0x13, 16, 1);  // 4. grade

    /** Pre-defined Galois Field: Q_8. */
    public static final GaloisField FIELD_256 =
            new GaloisField(0x11D, 256, 0); // 8. grade

    /**
     * Pre-defined Galois Field: Q_8, with generator base 1.
     */
    public static final GaloisField FIELD_256_ALT =
	    new GaloisField(0x12D, 256, 1); // 8. grade

    /**
     * Create a representation of GF(size) using the given primitive polynomial.
     *
     * @param primitive the primitive polynomial
     * @param m size of the field
     * @param genBase generator base
     */
    public GaloisField(int primitive, int m, int genBase) {
        this.primitive = primitive;
        this.size = m;
        this.generatorBase = genBase;

        // Used for power operations in the field
        // Stores powers of 2 in GF
        expTable = new int[size];

        // Stores logarithm values in GF
        // Logarithm of x is position i in field such as 2^i == x
        // Thus, logTable is the inverse of expTable
        logTable = new int[size];

        // Each step doubles x. When x reaches size, XOR with the primitive polynomial reduces it
        // and the mask keeps it below size. For FIELD_16 (0x13): 1, 2, 4, 8, then 16^0x13 = 3, so
        // expTable[4] = 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Only size-1 entries are filled, because the nonzero elements repeat with period size-1.
        // For a primitive polynomial expTable[size-1] is 1 again, and including it would overwrite
        // logTable[1] = 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zeroPoly = new GaloisPoly(this, new int[] { 0 });
    }

    /**
     * Multiplies two numbers in the field.
     *
     * @param a the first number to be multiplied
     * @param b the second number to be multiplied
     * @return a*b in GF
     */
    public int multiply(int a, int b) {
        // Zero has no logarithm, so it must be handled before the table lookups.
        if (a == 0 || b == 0) {
            return 0;
        }
        int logSum = logTable[a] + logTable[b];
        // The sum of two logs is at most 2*(size-2), so one modulo by size-1 is enough. In GF(16),
        // logs 10 and 9 give 19 % 15 = 4.
        return expTable[logSum % (size - 1)];
    }

    /**
     * Output starts with "GF(0x", the primitive in hex and a comma; the helper appends size and
     * ')'.
     */
    public String toString() {
        return ComposeUtils.appendIntChar(
                new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(','), size, ')'
        );
    }
}
