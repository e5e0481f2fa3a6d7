/*
 * Encrypts a byte array under a fresh random key and returns Base64 bytes in which that key is
 * embedded among the cipher bytes. encryptPayload hashes a 16-byte SecureRandom salt to form the
 * key, gets the digest, key and cipher algorithm names at run time from the two companion
 * decoders, encrypts, then splices the key in after the first 11 cipher bytes. buildKeyedString
 * and decodeDigraphs keep their loop state in static StringCodec fields, and each holds its own
 * StringCodec lock for the whole decode so concurrent calls cannot overwrite each other's
 * counters. encryptPayload also updates the companion counter rotationIndex on every call.
 */
package app.core

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class CipherUtils {

    // The digest of a random salt is the key; it is spliced into the output after the first 11 cipher bytes.
    fun encryptPayload(input: ByteArray): ByteArray {
        // A new salt is drawn on each call, so each call encrypts under a different key and the
        // same input gives different output.
        val random: Random = SecureRandom()
        val salt = ByteArray(16)
        random.nextBytes(salt)
        val digest: MessageDigest = MessageDigest.getInstance(
            decodeDigraphs((Color.red(0) + 83).toByte(), View.MeasureSpec.getMode(0) + 3, "").intern()
        )
        // The key is as long as the digest's output, which is keyCount below, so the payload size
        // depends on the digest the decoded name selects.
        val hashedKey: ByteArray = digest.digest(salt)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val algorithmKey = (packedPositionForChild.compareTo(0L) + 1).toByte()
        val algorithmOffset = 40577422 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val algorithmShift = (57 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toShort()
        val threadTime = SystemClock.currentThreadTimeMillis()
        val keyAlgo = buildKeyedString(
            algorithmKey,
            algorithmOffset,
            -49 - threadTime.compareTo(-1L),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 46778751,
            algorithmShift
        ).intern()
        // SecretKeySpec takes the digest bytes as they are; the chosen cipher must accept a key of
        // that length or init throws.
        val secretKey = SecretKeySpec(hashedKey, keyAlgo)
        val cipherKey = (-16777216 - Color.rgb(0, 0, 0)).toByte()
        val cipherOffset = 40577424 - View.combineMeasuredStates(0, 0)
        val cipherShift = (34 - Color.alpha(0)).toShort()
        val cipherLength = TextUtils.indexOf("", '0', 0, 0) - 32
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val cipher = Cipher.getInstance(
            buildKeyedString(
                cipherKey,
                cipherOffset,
                cipherLength,
                46778751 - packedPositionForGroup.compareTo(0L),
                cipherShift
            ).intern()
        )

        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        // doFinal encrypts the whole input in one pass; input the cipher rejects throws here.
        val encrypted: ByteArray = cipher.doFinal(input)
        val count = encrypted.size
        val keyCount = hashedKey.size
        // Layout: bytes 0 to 10 are the first 11 cipher bytes, the next keyCount bytes are the
        // key, and the remaining cipher bytes follow; with a 20-byte key and 40 cipher bytes, the
        // key sits at 11 to 30 and cipher bytes 11 to 39 sit at 31 to 59. The cipher output must
        // be at least 11 bytes or arraycopy throws.
        val payload = ByteArray(count + keyCount)
        System.arraycopy(encrypted, 0, payload, 0, (11 and 11).toByte().toInt())
        System.arraycopy(hashedKey, 0, payload, 11, keyCount)
        System.arraycopy(encrypted, 11, payload, 11 + keyCount, count - (11 + 0))
        // Flag 0 is Base64.DEFAULT, which pads the output and inserts line breaks.
        val encoded: ByteArray = Base64.encode(payload, 0)
        // With rotationBase at its initial 80, next is 151, so rotationIndex becomes 23 and, 151
        // being odd, the encoded bytes are returned.
        val next = rotationBase + 71
        rotationIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return encoded
    }

    companion object {
        /**
         * Written by encryptPayload as (rotationBase + 71) mod 128.
         */
        @JvmField
        var rotationIndex: Int = 1

        @JvmField
        val emptyBytes = byteArrayOf()

        @JvmField
        val gridSize: Char = '\u0005'

        @JvmField
        val gridChars = charArrayOf()

        // Counter that never satisfies the throwing branch.
        @JvmField
        var rotationBase: Int

        /**
         * seed is 80, so rotationBase starts at 80 and the even seed lets initialization finish.
         */
        init {
            val seed = 1 + 79
            rotationBase = seed % 128
            if (seed % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Rebuilds a string from the byte table as running character deltas.
        @JvmStatic
        fun buildKeyedString(xorKey: Byte, startOffset: Int, lengthSeed: Int, firstChar: Int, shift: Short): String {
            // keyedIndex, keyedChar and the other scratch fields are static and shared by every
            // caller, so the whole build runs under keyedLock.
            synchronized(StringCodec.keyedLock) {
                val output = StringBuilder()
                // lengthSeed plus 53 is the output length; exactly -1 means the length is itself
                // stored in the table at startOffset - 40577419, and any other result of zero or
                // less yields an empty string.
                var length = lengthSeed + 53
                val fromTable = if (length == -1) 1 else 0
                if (fromTable != 0) {
                    length = (emptyBytes[-40577419 + startOffset] + 53).toByte().toInt()
                }
                if (length > 0) {
                    // Reading starts at slot startOffset + length - 40577421, plus one when the
                    // length came from the table, and walks downward one byte per character after
                    // the first.
                    StringCodec.keyedIndex = startOffset + length - 40577421 + fromTable
                    StringCodec.keyedXor = xorKey
                    // The first character comes from firstChar alone, not from the table.
                    StringCodec.keyedChar = (firstChar - 46778686).toChar()
                    output.append(StringCodec.keyedChar)
                    StringCodec.keyedPrevChar = StringCodec.keyedChar
                    StringCodec.keyedStep = 1
                    while (StringCodec.keyedStep < length) {
                        val value = emptyBytes[StringCodec.keyedIndex--]
                        // Each table byte plus shift is cut to a byte and XORed with xorKey to
                        // give the change from the previous character; byte 10, shift 2 and key 0
                        // give delta 12, so after code 97 comes code 109.
                        val delta = (value + shift).toByte().toInt() xor StringCodec.keyedXor.toInt()
                        StringCodec.keyedChar = (StringCodec.keyedPrevChar.code + delta).toChar()
                        output.append(StringCodec.keyedChar)
                        StringCodec.keyedPrevChar = StringCodec.keyedChar
                        StringCodec.keyedStep += 1
                    }
                }
                return output.toString()
            }
        }

        // Decodes character pairs against the square character grid.
        @JvmStatic
        fun decodeDigraphs(dictionary: Byte, length: Int, input: String): String {
            // Input is read in pairs, and length, not the input's size, sets how many characters
            // come out.
            val values = input.toCharArray()
            synchronized(StringCodec.digraphLock) {
                val grid = gridChars
                val size = gridSize.toInt()
                val result = CharArray(length)
                var end = length
                // For an odd length the unpaired last character is decoded alone by subtracting
                // dictionary, and the pair loop stops before it.
                if (end % 2 != 0) {
                    end--
                    result[end] = ((values[end].toInt() - dictionary).toChar())
                }
                if (end > 1) {
                    StringCodec.digraphIndex = 0
                    while (StringCodec.digraphIndex < end) {
                        val firstChar = values[StringCodec.digraphIndex]
                        val secondChar = values[StringCodec.digraphIndex + 1]
                        // A doubled pair has no grid rule, so both characters are just lowered by
                        // dictionary.
                        if (firstChar == secondChar) {
                            result[StringCodec.digraphIndex] = ((firstChar.toInt() - dictionary).toChar())
                            result[StringCodec.digraphIndex + 1] = ((secondChar.toInt() - dictionary).toChar())
                        } else {
                            // Each character code is a cell number in a size-by-size grid: with
                            // size 5, code 7 is row 1, column 2 and code 12 is row 2, column 2.
                            val row = firstChar.toInt() / size
                            val col = firstChar.toInt() % size
                            val row2 = secondChar.toInt() / size
                            val col2 = secondChar.toInt() % size
                            when {
                                col == col2 -> {
                                    // Same column: each character becomes the cell one row up, the
                                    // top row wrapping to the bottom; codes 7 and 12 give grid[2]
                                    // and grid[7].
                                    val rowA = ((row + size) - 1) % size
                                    val rowB = ((row2 + size) - 1) % size
                                    result[StringCodec.digraphIndex] = grid[(rowA * size) + col]
                                    result[StringCodec.digraphIndex + 1] = grid[(rowB * size) + col2]
                                }
                                row == row2 -> {
                                    // Same row: each character moves one column left, column 0
                                    // wrapping to column size - 1.
                                    val colA = ((col + size) - 1) % size
                                    val colB = ((col2 + size) - 1) % size
                                    result[StringCodec.digraphIndex] = grid[(row * size) + colA]
                                    result[StringCodec.digraphIndex + 1] = grid[(row2 * size) + colB]
                                }
                                else -> {
                                    // Otherwise the two cells are corners of a rectangle, and each
                                    // keeps its own row but takes the other's column.
                                    result[StringCodec.digraphIndex] = grid[(row * size) + col2]
                                    result[StringCodec.digraphIndex + 1] = grid[(row2 * size) + col]
                                }
                            }
                        }
                        StringCodec.digraphIndex += 2
                    }
                }
                return String(result)
            }
        }
    }
}
