/*
 * Encrypts a byte array under a fresh key made by hashing 16 random bytes, and stores that key
 * inside the output between two parts of the ciphertext; decrypt reads the key back out and
 * rejoins the parts before deciphering. The IV is built once in init from a decoded string and
 * shared by both directions. Two static decoders in the companion turn encoded strings into the
 * algorithm names, and each runs under its own StringCodec lock because it keeps its loop index in
 * shared StringCodec fields.
 */
package app.core

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class SecureCipher(
    val keyProvider: StringDecryptor
) : Marker {

    /**
     * Set once in init and reused by every encrypt and decrypt call on this instance, so both
     * directions must use the same IV.
     */
    val iv: IvParameterSpec

    init {
        decodeXor(39749 - ((Process.getThreadPriority(0) + 20) shr 6), "").intern()
        val cipher = Cipher.getInstance(decodeXor(57366 - TextUtils.lastIndexOf("", '0', 0), "").intern())
        val ivBytes = ByteArray(cipher.blockSize)
        val seed = decodeBlocks((Process.myTid() shr 22) + 35, "").intern().toByteArray(Charsets.UTF_8)
        // The seed must hold at least blockSize bytes, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(seed, 0, ivBytes, 0, cipher.blockSize)
        iv = IvParameterSpec(ivBytes)
    }


    /**
     * Output layout: [split index, key length] + ciphertext head + key + ciphertext tail.
     */
    override fun encrypt(payload: Any): Any {
        val clearBytes = payload as ByteArray
        decodeXor(Color.red(0) + 32749, "").intern()

        // Sixteen bytes from SecureRandom, so each call gets a different key.
        val salt = ByteArray(0x10).also { SecureRandom().nextBytes(it) }

        val digest = MessageDigest.getInstance(decodeXor(Process.getGidForName("") + 35522, "").intern())
        digest.reset()
        // The key is the digest of the salt, so its length is the digest's output length; the key
        // travels inside the output, so decrypt needs no stored key.
        val encryptionKey = digest.digest(salt)

        val keySpec = SecretKeySpec(encryptionKey, decodeBlocks(3 - TextUtils.indexOf("", ""), "").intern())
        val cipher = Cipher.getInstance(decodeXor(Color.red(0) + 57367, "").intern())
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv)
        val encryptedContent = cipher.doFinal(clearBytes)

        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val decodeSeed = -1638096307 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        keyProvider.decode((16852 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), decodeSeed, "", "").intern()
        val childPosition = ExpandableListView.getPackedPositionChild(0L) + 1
        keyProvider.decode((1432 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(), childPosition, "", "").intern()

        val encryptedLength = encryptedContent.size
        val keyLength = encryptionKey.size

        if (encryptedLength <= 0 || keyLength <= 0 && keyLength >= 127) throw IllegalArgumentException()

        // The split point is the ciphertext length mod 127, which always fits in one signed byte;
        // for 160 bytes of ciphertext it is 160 % 127 = 33.
        val splitIndex = encryptedContent.size % 127
        val headerBlock = arrayOf(
            splitIndex.toByte(),
            encryptionKey.size.toByte()
        ).toByteArray()

        // With 160 bytes of ciphertext and a 32-byte key this gives 194 bytes: [33, 32],
        // ciphertext bytes 0–32, the 32 key bytes, then ciphertext bytes 33–159.
        val finalPayload = headerBlock +
                encryptedContent.copyOfRange(0, splitIndex) +
                encryptionKey +
                encryptedContent.copyOfRange(splitIndex, encryptedContent.size)

        val next = state + 43
        sequence = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return finalPayload
    }

    override fun decrypt(payload: Any): Any {
        val encryptedPayload = payload as ByteArray
        decodeXor(KeyEvent.getModifierMetaStateMask().toByte() + 32750, "").intern()

        // An empty input is returned as the same array, without deciphering.
        if (encryptedPayload.isEmpty()) {
            state = (sequence + 41) % 128
            return encryptedPayload
        }
        sequence = (state + 91) % 128

        val measuredStates = View.combineMeasuredStates(0, 0)
        val minVolume = AudioTrack.getMinVolume()
        keyProvider.decode(
            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1432).toChar(),
            measuredStates, "", ""
        ).intern()

        val keyHeader = PayloadHeader(encryptedPayload)
        // The key starts after the two header bytes and the prefixLength bytes of ciphertext head
        // that PayloadHeader reports.
        val keyStart = keyHeader.prefixLength + 2
        val encryptionKey = encryptedPayload.copyOfRange(keyStart, keyHeader.keyLength + keyStart)

        val edgeSlop = ViewConfiguration.getEdgeSlop() shr 16
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        keyProvider.decode(
            (1432 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
            edgeSlop, "", ""
        ).intern()

        val payloadHeader = PayloadHeader(encryptedPayload)
        val encryptedExtra = payloadHeader.prefixLength + 2
        // Rejoins the head and the tail and leaves out the header and key, so the ciphertext is
        // back in the order encrypt produced.
        val actualPayload = encryptedPayload.copyOfRange(2, encryptedExtra) +
                encryptedPayload.copyOfRange(encryptedExtra + payloadHeader.keyLength, encryptedPayload.size)


        val keySpec = SecretKeySpec(encryptionKey, decodeBlocks((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3, "").intern())
        val cipher = Cipher.getInstance(decodeXor(Color.alpha(0) + 57367, "").intern())
        // Uses the same iv as encrypt; a different IV would garble the output.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)

        val finalPayload = cipher.doFinal(actualPayload)
        return finalPayload
    }


    companion object {
        var sequence = 0
        var state = 71 % 128

        init {
            if (71 % 2 == 0) {
                throw NullPointerException()
            }
        }

        /** Decodes a string stored as 16-round pairs of chars. */
        @JvmStatic
        fun decodeBlocks(length: Int, encoded: String): String {
            val input = encoded.toCharArray()
            // The lock keeps concurrent calls from clobbering the shared StringCodec.blockIndex.
            synchronized(StringCodec.blockLock) {
                val out = CharArray(input.size)
                StringCodec.blockIndex = 0
                val pair = CharArray(2)
                // Input is read two chars at a time, so its length must be even, and length must
                // not exceed it, or the array reads throw.
                while (true) {
                    val index = StringCodec.blockIndex
                    if (index >= input.size) {
                        return String(out, 0, length)
                    }
                    pair[0] = input[index]
                    pair[1] = input[index + 1]
                    var sum = 58224
                    for (round in 0 until 16) {
                        val high = pair[1].code
                        val low = pair[0].code
                        // Each of the 16 rounds subtracts from one char a mix of the other char
                        // and sum; toChar() keeps the low 16 bits, so results wrap modulo 65536,
                        // and sum drops by 40503 after each round.
                        val newHigh = (high - ((low + sum) xor ((low shl 4) + 32576) xor ((low ushr 5) + 64519))).toChar()
                        pair[1] = newHigh
                        val h = newHigh.code
                        pair[0] = (low - (((h ushr 5) + 8791) xor ((h + sum) xor ((h shl 4) + 51243)))).toChar()
                        sum -= 40503
                    }
                    val position = StringCodec.blockIndex
                    out[position] = pair[0]
                    out[position + 1] = pair[1]
                    StringCodec.blockIndex = position + 2
                }
            }
        }

        /** Decodes a string whose chars are xor-ed with a position-dependent key. */
        @JvmStatic
        fun decodeXor(key: Int, encoded: String): String {
            val input = encoded.toCharArray()
            // The lock keeps concurrent calls from clobbering the shared StringCodec.xorKey and
            // xorIndex.
            synchronized(StringCodec.xorLock) {
                StringCodec.xorKey = key
                val out = CharArray(input.size)
                StringCodec.xorIndex = 0
                while (true) {
                    var index = StringCodec.xorIndex
                    if (index >= input.size) {
                        return String(out)
                    }
                    // Only the low 16 bits of key * index and of the long constant survive
                    // toInt().toChar(); at index 0 the key term is 0, so the first char is changed
                    // by the constant alone, and running the same key over the output gives back
                    // the input.
                    out[index] = ((input[index].code xor (StringCodec.xorKey * index)).toLong() xor 0x72230248a94cadb4L).toInt().toChar()
                    index++
                    StringCodec.xorIndex = index
                }
            }
        }
    }
}
