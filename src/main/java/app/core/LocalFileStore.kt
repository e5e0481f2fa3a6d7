/*
 * Keeps a byte payload in one file: store encrypts it with the cipher held in codec before
 * writing, and readFile reads it back and decrypts it. writeFile checks the length on disk after
 * writing. Which pairing of target and codec an instance holds depends on its constructor, and
 * each instance method casts them to the types it needs, so it works only on an instance built by
 * the matching constructor. Companion helpers build strings from encoded input, using lock objects
 * and shared cursor fields in StringCodec. Static counters are stepped on most calls, and their
 * parity picks the branch taken in store and readFile.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import app.io.FileIo
import java.io.File
import java.util.concurrent.Executors

/**
 * Implements Tagged; resolveDataFile, store and readFile are its overrides, and they serialize
 * file access on the instance monitor.
 */
class LocalFileStore : Tagged {
    @JvmField
    var target: Any? = null // File, Context, MemoryStore or AppComponent2, depending on the constructor
    @JvmField
    val codec: Any? // SecureCipher, SecureStore, executor or ModuleHolder, depending on the constructor

    companion object {
        // Flow counters shared by all instances; some of them decide the branches taken below
        @JvmField
        var phaseB: Int = 0
        @JvmField
        var phaseA: Int = 1
        // Each update below sets one counter to another plus a constant, modulo 128, so all of
        // them stay within 0..127.
        @JvmField
        var pendingIndex: Int = 0
        @JvmField
        var phaseC: Int = 1
        @JvmField
        var indexA: Int = 0
        @JvmField
        var indexB: Int = 1
        @JvmField
        var indexC: Int = 0
        @JvmField
        var indexD: Int = 1

        // Zero-length shared arrays: decodeChars reads emptyBytes, decryptBlocks clones emptyInts
        // for its round keys, and decodeText copies from emptyChars.
        @JvmField
        val emptyBytes: ByteArray = ByteArray(0)

        @JvmField
        val emptyInts: IntArray = IntArray(0)

        @JvmField
        val emptyChars: CharArray = CharArray(0)

        // Shuffles the chars with StringCodec.shuffleChars under the lockH monitor. It then XORs
        // each char from position 4 on with the char at index % 4 and with (index - 4) times a
        // fixed long, and returns everything after the first four chars, which serve only as XOR
        // input.
        @JvmStatic
        fun decodeString(shift: Int, text: String): String {
            val chars: CharArray = text.toCharArray()
            val lock: Any = StringCodec.lockH as Any
            synchronized(lock) {
                val decoded: CharArray = StringCodec.shuffleChars(-8756273249214648235L, chars, shift)
                // paddingIndex is a shared field used as the loop cursor, so the lock must be held
                // for the whole loop or another caller could move it.
                StringCodec.paddingIndex = 4
                while (true) {
                    var index: Int = StringCodec.paddingIndex
                    if (index >= decoded.size) break
                    // For index 5, the char is XOR-ed with decoded[1] and with 1 times the
                    // constant.
                    decoded[index] = (decoded[index].code.toLong() xor decoded[index % 4].code.toLong() xor ((index - 4).toLong() * -8756273249214648235L)).toInt().toChar()
                    index++
                    StringCodec.paddingIndex = index
                }
                val length: Int = decoded.size - 4
                return String(decoded, 4, length)
            }
        }

        // Builds length + 16 chars under lockQ. The first char is firstChar - 18820303, and each
        // later char is the previous char plus the value (source byte + delta, narrowed to a byte)
        // XOR key, with the source read backwards from indexQ.
        @JvmStatic
        fun decodeChars(key: Byte, length: Int, offset: Int, firstChar: Int, delta: Short): String {
            val lock: Any = StringCodec.lockQ as Any
            synchronized(lock) {
                val sb: java.lang.StringBuilder = java.lang.StringBuilder()
                var count: Int = length + 16
                var adjust: Int = 0
                // Only a length of -17 makes count -1; in that case the count is taken from the
                // source table instead.
                if (count == -1) {
                    adjust = 1
                }
                if (adjust != 0) {
                    count = (emptyBytes[-1552255290 + offset] + 16).toByte().toInt()
                }
                // A count of zero or less returns an empty string.
                if (count > 0) {
                    StringCodec.indexQ = offset + count - 1552255292 + adjust
                    StringCodec.keyR = key
                    StringCodec.lastCharS = (firstChar - 18820303).toChar()
                    sb.append(StringCodec.lastCharS)
                    StringCodec.prevCharT = StringCodec.lastCharS
                    StringCodec.stepU = 1
                    while (StringCodec.stepU < count) {
                        val current: Byte = emptyBytes[StringCodec.indexQ--]
                        // Narrowing to a byte keeps each step within -128..127; for example, byte
                        // 10 with delta 5 gives 15 before the XOR with the key.
                        val relative: Int = (current + delta).toByte().toInt() xor StringCodec.keyR.toInt()
                        StringCodec.lastCharS = (StringCodec.prevCharT.code + relative).toChar()
                        sb.append(StringCodec.lastCharS)
                        StringCodec.prevCharT = StringCodec.lastCharS
                        StringCodec.stepU++
                    }
                }
                return sb.toString()
            }
        }

        // Treats each pair of ints as one 64-bit block and runs sixteen Feistel rounds with
        // StringCodec.substituteWord as the round function. It then undoes the last swap, XORs the
        // halves with roundKeys[16] and [17], writes four chars per block and returns the first
        // keyLen chars.
        @JvmStatic
        fun decryptBlocks(keyLen: Int, enc: IntArray): String {
            val lock: Any = StringCodec.lockY as Any
            synchronized(lock) {
                val block: CharArray = CharArray(4)
                // Two chars per input int, so keyLen may be at most enc.size * 2; two ints give
                // four chars.
                val output: CharArray = CharArray((enc.size shl 1))
                val roundKeys: IntArray = emptyInts.clone()
                StringCodec.roundV = 0
                while (true) {
                    var position: Int = StringCodec.roundV
                    if (position >= enc.size) break
                    val w1: Int = enc[position]
                    // Splitting an int into high and low 16-bit chars and rejoining them with shl
                    // 16 rebuilds the same int, so leftW ends up equal to w1.
                    block[0] = (w1 shr 16).toChar()
                    val x1: Char = block[0]
                    block[1] = w1.toChar()
                    val x2: Char = block[1]
                    position++
                    val w2: Int = enc[position]
                    block[2] = (w2 shr 16).toChar()
                    val y1: Char = block[2]
                    block[3] = w2.toChar()
                    val y2: Char = block[3]
                    StringCodec.leftW = ((x1.code shl 16) + x2.code)
                    StringCodec.rightX = ((y1.code shl 16) + y2.code)
                    // The keys are reversed before the rounds and reversed back after them, so
                    // every block starts from the same key order.
                    StringCodec.reverseArray(roundKeys)
                    for (round in 0 until 16) {
                        StringCodec.leftW = StringCodec.leftW xor roundKeys[round]
                        val n1: Int = StringCodec.substituteWord(StringCodec.leftW) xor StringCodec.rightX
                        val t: Int = StringCodec.leftW
                        StringCodec.leftW = n1
                        StringCodec.rightX = t
                    }
                    val t1: Int = StringCodec.leftW
                    StringCodec.leftW = StringCodec.rightX
                    val t2: Int = StringCodec.leftW
                    StringCodec.rightX = t1
                    val f1: Int = t1 xor roundKeys[16]
                    StringCodec.rightX = f1
                    val f2: Int = roundKeys[17] xor t2
                    StringCodec.leftW = f2
                    block[0] = (f2 ushr 16).toChar()
                    block[1] = f2.toChar()
                    block[2] = (f1 ushr 16).toChar()
                    block[3] = f1.toChar()
                    StringCodec.reverseArray(roundKeys)
                    val start: Int = StringCodec.roundV
                    val off: Int = start shl 1
                    output[off] = block[0]
                    output[off + 1] = block[1]
                    output[off + 2] = block[2]
                    output[off + 3] = block[3]
                    // Each block consumes two ints and writes four chars, so the char offset is
                    // twice the int position.
                    StringCodec.roundV = start + 2
                }
                return String(output, 0, keyLen)
            }
        }

        // Copies ints[1] chars from emptyChars starting at ints[0]. When text is given, it undoes
        // a difference coding, then rotates left by ints[3], reverses the chars if reverse is set,
        // and subtracts ints[2] from every char, in that order.
        @JvmStatic
        fun decodeText(text: String?, ints: IntArray, reverse: Boolean): String {
            val bytes: ByteArray? = if (text != null) {
                (text as java.lang.String).getBytes("")
            } else {
                null
            }
            val lock: Any = StringCodec.lockM0 as Any
            synchronized(lock) {
                val start: Int = ints[0]
                val length: Int = ints[1]
                val shift: Int = ints[2]
                val rotation: Int = ints[3]
                val def: CharArray = emptyChars
                var chars: CharArray = CharArray(length)
                System.arraycopy(def, start, chars, 0, length)
                if (bytes != null) {
                    val decoded: CharArray = CharArray(length)
                    StringCodec.cursorL0 = 0
                    var previous: Char = '\u0000'
                    while (true) {
                        var index: Int = StringCodec.cursorL0
                        if (index >= length) break
                        // A flag byte of 1 restores the low bit lost by halving. Each char is its
                        // doubled value minus the previous output char; for example, char 50 with
                        // flag 1 and previous 30 gives 71.
                        if (bytes[index].toInt() == 1) {
                            decoded[index] = (((chars[index].code shl 1) + 1) - previous.code).toChar()
                        } else {
                            decoded[index] = ((chars[index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[index]
                        index++
                        StringCodec.cursorL0 = index
                    }
                    chars = decoded
                }
                // Moves the first rotation chars to the end: with length 5 and rotation 2, abcde
                // becomes cdeab.
                if (rotation > 0) {
                    val copy: CharArray = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val l: Int = length - rotation
                    System.arraycopy(copy, 0, chars, l, rotation)
                    System.arraycopy(copy, rotation, chars, 0, l)
                }
                if (reverse) {
                    val reversed: CharArray = CharArray(length)
                    StringCodec.cursorL0 = 0
                    while (true) {
                        var index: Int = StringCodec.cursorL0
                        if (index >= length) break
                        reversed[index] = chars[length - index - 1]
                        index++
                        StringCodec.cursorL0 = index
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    StringCodec.cursorL0 = 0
                    while (true) {
                        var index: Int = StringCodec.cursorL0
                        if (index >= length) break
                        // ints[2] is the same value as shift.
                        chars[index] = (chars[index].code - ints[2]).toChar()
                        index++
                        StringCodec.cursorL0 = index
                    }
                }
                return String(chars)
            }
        }
    }

    /**
     * The file form that store, readFile, writeFile and deleteFile expect. Color.blue(0) is 0 and
     * Color.rgb(0, 0, 0) is -16777216, so the key lengths come out as 8 and 10; the decoded
     * strings are only interned, not kept.
     */
    constructor(path: String, codec: SecureCipher?) {
        decryptBlocks(Color.blue(0) + 8, IntArray(0)).intern()
        decryptBlocks(-16777206 - Color.rgb(0, 0, 0), IntArray(0)).intern()
        decodeString(1 - Drawable.resolveOpacity(0, 0), "").intern()
        this.target = File(path)
        this.codec = codec
    }

    /**
     * The Context form that resolveDataFile needs.
     */
    constructor(context: Context, codec: SecureStore) {
        decodeText("", IntArray(0), true).intern()
        decodeText("", IntArray(0), false).intern()
        this.target = context
        this.codec = codec
    }

    /**
     * Pairs an in-memory store with a one-thread executor as codec.
     */
    constructor() {
        this.target = MemoryStore()
        this.codec = Executors.newFixedThreadPool(1)
    }

    constructor(component: AppComponent2?, codec: ModuleHolder?) {
        this.target = component
        this.codec = codec
    }

    /**
     * Joins the app's data directory, a decoded folder name, iden and a decoded suffix with the
     * file separator. Returns null if target is not a Context, since the failed cast is caught
     * here.
     */
    override fun resolveDataFile(iden: String): File? {
        val theFile: File
        try {
            val sep: String = File.separator
            val base: String? = (target as Context).getApplicationInfo().dataDir
            val assetsSeg: String = decodeText(null, IntArray(0), true).intern()
            val file: String = base + sep + assetsSeg + sep + iden + decodeText("", IntArray(0), true).intern()
            theFile = File(file)
        } catch (t: Exception) {
            return null
        }
        // The counters advance only when a File was built.
        indexD = (indexC + 57) % 128
        indexC = (indexD + 77) % 128
        return theFile
    }

    // Encrypts the given bytes with the cipher and writes the result to the file
    override fun store(data: Any?): Boolean {
        indexA = (indexB + 83) % 128
        val bytes: ByteArray? = data as ByteArray?
        val written: Boolean = synchronized(this) {
            val counter: Int = indexB + 87
            indexA = counter % 128
            if (counter % 2 != 0) {
                val blocks: IntArray = intArrayOf(-47848509, -1931740369)
                val nanos: Long = SystemClock.elapsedRealtimeNanos()
                decryptBlocks(2 shr (if (nanos < 1L) -1 else if (nanos == 1L) 0 else 1), blocks).intern()
                writeFile((codec as SecureCipher).encrypt(bytes) as ByteArray)
            } else {
                val blocks: IntArray = intArrayOf(-47848509, -1931740369)
                val nanos: Long = SystemClock.elapsedRealtimeNanos()
                decryptBlocks(5 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1), blocks).intern()
                writeFile((codec as SecureCipher).encrypt(bytes) as ByteArray)
            }
        }
        // The result is whatever writeFile reports for the encrypted bytes.
        indexB = (indexA + 89) % 128
        return written
    }

    /**
     * Locked so it cannot run in the middle of a write; returns false when File.delete fails or
     * there is no file.
     */
    @Synchronized
    fun deleteFile(): Boolean {
        pendingIndex = (phaseC + 115) % 128
        val deleted: Boolean = (target as File).delete()
        pendingIndex = (phaseC + 1) % 128
        return deleted
    }

    /**
     * Writes the bytes as given, without the encryption that store applies.
     */
    fun saveBytes(bytes: ByteArray): Boolean {
        return true == writeFile(bytes)
    }

    /**
     * Success means the file's length on disk equals bytes.size, so a short write returns false;
     * phaseC is advanced again only on success.
     */
    @Synchronized
    fun writeFile(bytes: ByteArray): Boolean {
        phaseC = (pendingIndex + 27) % 128
        decodeString(1 - Color.argb(0, 0, 0, 0), "").intern()
        FileIo.writeBytes(target as File, bytes)
        if (bytes.size.toLong() == (target as File).length()) {
            phaseC = (pendingIndex + 71) % 128
            return true
        }
        return false
    }

    /**
     * Reads the raw file while holding the instance lock, then decrypts it with the SecureCipher
     * codec.
     */
    override fun readFile(): Any? {
        indexA = (indexB + 115) % 128
        val readBytes: ByteArray
        val par: Int
        synchronized(this) {
            indexA = (indexB + 95) % 128
            val cipher: Any? = codec
            val raw: ByteArray
            // Locking the same monitor again only re-enters it, because JVM monitors are
            // reentrant.
            synchronized(this) {
                val counter: Int = phaseC + 69
                pendingIndex = counter % 128
                if (counter % 2 != 0) {
                    FileIo.readBytes(target as File)
                    throw NullPointerException()
                }
                raw = FileIo.readBytes(target as File)
            }
            readBytes = (cipher as SecureCipher).decrypt(raw) as ByteArray
            // par captures indexA while the lock is still held, and the final counter step uses
            // it.
            par = indexA
        }
        val counter: Int = par + 69
        indexB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return readBytes
    }
}
