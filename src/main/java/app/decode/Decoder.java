/*
 * Declares decoding barcode text, a format hint and EnumMap hints into an n4.b_2.
 */
package app.decode;

import java.util.EnumMap;

public interface Decoder {
    n4.b_2 decode(
            String barcodeText, int barcodeFormatHint, EnumMap hints);
}
