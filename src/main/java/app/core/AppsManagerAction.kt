/*
 * A bound function reference whose call drives an AppsManager: it refreshes the manager twice and
 * decodes a label after each refresh. Along the way it steps the shared sequence counters of
 * AppsManager and LabelDecoder modulo 128, and the parity of those counters picks the decode key
 * and whether the call ends in an exception. The companion holds a pair-wise text decoder that
 * serialises callers on DecoderState.pairLock, because its loop position lives in the shared
 * DecoderState.pairIndex.
 */
package app.core

import android.text.TextUtils
import android.util.TypedValue
import com.fenvarex.appdetox.qualitytime.AppsManager
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AppsManagerAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    boundReceiver,
    owner,
    name,
    signature,
    flags
), () -> Any {
    companion object {
        @JvmField
        val alphabet = charArrayOf()

        // Decodes the text pair by pair against a 5x5 table; equal pairs and an odd last char are only shifted.
        @JvmStatic
        fun decodeText(offset: Byte, length: Int, input: String): String {
            var remaining = length
            val source = input.toCharArray()

            // The lock is required because pairIndex is a shared static; without it, two
            // concurrent calls would advance each other's position.
            synchronized(DecoderState.pairLock) {
                val table = alphabet
                val decoded = CharArray(remaining)
                // An odd length leaves one unpaired last char, which is only shifted by offset and
                // kept out of the pair loop; length 5, for example, decodes index 4 here and pairs
                // 0-1 and 2-3 below.
                if (remaining % 2 != 0) {
                    remaining--
                    decoded[remaining] = (source[remaining].code - offset).toChar()
                }
                if (remaining > 1) {
                    DecoderState.pairIndex = 0
                    while (DecoderState.pairIndex < remaining) {
                        val index = DecoderState.pairIndex
                        val first = source[index]
                        val nextIndex = index + 1
                        val second = source[nextIndex]
                        // Identical chars cannot be placed on the grid as a pair, so both are only
                        // lowered by offset.
                        if (first == second) {
                            decoded[index] = (first.code - offset).toChar()
                            decoded[nextIndex] = (second.code - offset).toChar()
                        } else {
                            // Each char code is read as a cell index: code 12 gives row 2, column
                            // 2, and code 7 gives row 1, column 2.
                            val firstRow = first.code / 5
                            val firstColumn = first.code % 5
                            val secondRow = second.code / 5
                            val secondColumn = second.code % 5
                            // In the same column, each row moves up one with wrap-around (adding 4
                            // mod 5), so codes 7 and 12 read table cells 2 and 7.
                            if (firstColumn == secondColumn) {
                                val shiftedFirstRow = (firstRow + 4) % 5
                                val shiftedSecondRow = (secondRow + 4) % 5
                                decoded[index] = table[(shiftedFirstRow * 5) + firstColumn]
                                decoded[nextIndex] = table[(shiftedSecondRow * 5) + secondColumn]
                            } else if (firstRow == secondRow) {
                                val shiftedFirstColumn = (firstColumn + 4) % 5
                                val shiftedSecondColumn = (secondColumn + 4) % 5
                                decoded[index] = table[(firstRow * 5) + shiftedFirstColumn]
                                decoded[nextIndex] = table[(secondRow * 5) + shiftedSecondColumn]
                            } else {
                                // Otherwise the two chars swap columns and keep their rows: rows 1
                                // and 3 with columns 0 and 4 read cells 9 and 15.
                                decoded[index] = table[(firstRow * 5) + secondColumn]
                                decoded[nextIndex] = table[(secondRow * 5) + firstColumn]
                            }
                        }
                        DecoderState.pairIndex = index + 2
                    }
                }
                return String(decoded)
            }
        }

    }

    override fun invoke(): Any {
        val result = Unit
        // The bound receiver must be an AppsManager; anything else fails this cast with
        // ClassCastException.
        val appsManager = receiver as AppsManager
        AppsManager.sequenceIndex = (AppsManager.sequenceCounter + 35) % 128
        val next = LabelDecoder.sequenceCounter + 117
        LabelDecoder.sequenceIndex = next % 128
        val parity = next % 2
        appsManager.refresh()
        // On an empty string lastIndexOf finds nothing and returns -1, so the key is -1 when the
        // counter is even and 0 when it is odd.
        val labelKey = if (parity == 0) 1 / TextUtils.lastIndexOf("", '3', 0) else TextUtils.lastIndexOf("", '0', 0) + 1
        LabelDecoder.decode(labelKey, "").intern()
        appsManager.refresh()
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) yields 0.0, so the sign term is 0 and the key passed is 1.
        AppsManager.decodeLabel((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1, "").intern()
        val check = AppsManager.sequenceCounter + 11
        AppsManager.sequenceIndex = check % 128
        // An even stepped counter ends the call with NullPointerException; an odd one returns
        // Unit.
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }
}
