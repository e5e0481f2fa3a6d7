/*
 * Builds a flat map of device and app details for a caller-supplied code. The map holds the
 * package name, a derived device id, two clock readings, the OS release, the model, the SDK level,
 * the version code, the constructor's identity values and a flag for whether a file exists under
 * any of several directory prefixes. The id is resolved once in the init block from the secure
 * settings. Every map key and path piece comes from the two companion decoders, which share static
 * working fields in CipherState and serialize on its locks.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.File
import java.util.Calendar
import java.util.HashMap

/**
 * Collects device and app details into a map.
 */
class DeviceInfoCollector(
    val context: Context,
    val deviceName: String,
    val userToken: String,
    val clientId: String,
    val physicalId: String,
    val deviceCreatedAt: Long,
    val storageList: Array<String?>
) {
    /**
     * Set during init and read by obtain, which stores an empty string in the map if it is still
     * null.
     */
    @JvmField
    var id: String? = null

    init {
        if (id != null) {
            val step = stateCounter + 59
            stepCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        } else {
            // Reads the secure setting through the application context. An empty or missing value
            // falls back to the decoded prefix alone. Otherwise the prefix and the value are
            // joined and passed through StringHasher.hash.
            try {
                val applicationContext = context.applicationContext
                id = Settings.Secure.getString(
                    applicationContext.contentResolver,
                    decodeString(126 - TextUtils.indexOf("", '0', 0, 0), "").intern()
                )
                val resolvedId: String
                if (TextUtils.isEmpty(id)) {
                    // Converting 0 quarter-seconds gives 0.0, so the length argument works out to
                    // 3, the same length the other branch and the catch use.
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    resolvedId = decodeBlocks(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                        intArrayOf(-173784534, -1073128013)
                    ).intern()
                } else {
                    val builder = StringBuilder()
                    resolvedId = StringHasher.hash(
                        builder.append(
                            decodeBlocks(3 - Color.argb(0, 0, 0, 0), intArrayOf(-173784534, -1073128013)).intern()
                        ).append(id).toString()
                    )
                }
                // Overwrites the raw setting assigned above, so after init the id holds only the
                // derived form.
                id = resolvedId
                stepCounter = (stateCounter + 113) % 128
            } catch (e: Throwable) {
                // On any failure keep only the decoded prefix
                id = decodeBlocks(3 - TextUtils.indexOf("", "", 0), intArrayOf(-173784534, -1073128013)).intern()
            }
        }
    }

    /**
     * Returns the application context's package name and updates the shared step counter.
     */
    fun appPackageName(): String {
        stepCounter = (stateCounter + 15) % 128
        val applicationContext = context.applicationContext
        val packageName = applicationContext.packageName
        val step = stateCounter + 51
        stepCounter = step % 128
        if (step % 2 == 0) {
            val unreachable = 43 / 0
        }
        return packageName
    }

    /**
     * Builds a fresh map on every call, so callers never share the returned map.
     */
    fun obtain(code: String): HashMap<String, Any> {
        val bundle = HashMap<String, Any>()
        bundle.put(decodeBlocks(View.MeasureSpec.getMode(0) + 7, intArrayOf()).intern(), appPackageName())
        // These are the same blocks as the id prefix in init. With the default scroll delay far
        // below 65536 ms, the shift gives 0 and the length is 3, so this key is the same text as
        // that prefix.
        val idKey = decodeBlocks(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
            intArrayOf(-173784534, -1073128013)
        ).intern()
        val currentId = id
        // A null id is stored as an empty string, because the map's value type is non-null Any.
        bundle.put(idKey, currentId ?: "")
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Uptime is positive on a running device, so its sign is 1 and the decoder offset becomes
        // 127.
        val timeKey = decodeString(
            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 126,
            ""
        ).intern()
        val calendar = Calendar.getInstance()
        // Subtracts the zone and daylight offsets from the current epoch time. For example, in a
        // zone one hour ahead of UTC during daylight time, the stored value is 7200000 ms below
        // timeInMillis.
        bundle.put(
            timeKey,
            calendar.timeInMillis - calendar.get(Calendar.ZONE_OFFSET) - calendar.get(Calendar.DST_OFFSET)
        )
        // Also stores the plain epoch millis next to the shifted value above.
        bundle.put(decodeString(127 - TextUtils.getOffsetAfter("", 0), "").intern(), System.currentTimeMillis())
        val releaseKey = decodeBlocks(
            (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
            intArrayOf(628879154, 1430168969)
        ).intern()
        val release = Build.VERSION.RELEASE
        bundle.put(releaseKey, release)
        // The physical and client ids from the constructor are stored unchanged.
        bundle.put(
            decodeBlocks(TextUtils.indexOf("", '0', 0, 0) + 4, intArrayOf(228006335, -2053446035)).intern(),
            physicalId
        )
        bundle.put(
            decodeBlocks(-ExpandableListView.getPackedPositionChild(0L), intArrayOf(810340374, -446752152)).intern(),
            clientId
        )
        // Key for the boolean that the prefix scan below produces.
        val fileFoundKey = decodeBlocks(1 - Color.red(0), intArrayOf(-125074929, 331979392)).intern()
        stepCounter = (stateCounter + 93) % 128
        // Eight decoded directory prefixes, each joined with one decoded suffix and probed with
        // File.exists.
        val prefixes = arrayOf(
            decodeString(127 - Color.red(0), "").intern(),
            decodeString(Gravity.getAbsoluteGravity(0, 0) + 127, "").intern(),
            decodeBlocks(13 - KeyEvent.getDeadChar(0, 0), intArrayOf()).intern(),
            decodeBlocks(TextUtils.lastIndexOf("", '0', 0) + 18, intArrayOf()).intern(),
            decodeBlocks(TextUtils.getCapsMode("", 0, 0) + 16, intArrayOf()).intern(),
            decodeString((Process.myPid() shr 22) + 127, "").intern(),
            decodeBlocks((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 21, intArrayOf()).intern(),
            decodeBlocks(12 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), intArrayOf()).intern()
        )
        stateCounter = (stepCounter + 65) % 128
        var found = false
        // Stops at the first path that exists. found stays false when no path exists.
        for (prefix in prefixes) {
            // The suffix does not depend on the prefix, yet it is decoded again on each iteration.
            val path = prefix + decodeBlocks(
                2 - (ViewConfiguration.getScrollBarSize() shr 8),
                intArrayOf(131765240, -1617741222)
            ).intern()
            if (File(path).exists()) {
                found = true
                break
            }
        }
        bundle.put(fileFoundKey, found)
        bundle.put(
            decodeBlocks((ViewConfiguration.getLongPressTimeout() shr 16) + 1, intArrayOf(719550390, 890776230)).intern(),
            userToken
        )
        val elapsedRealtimeAgain = SystemClock.elapsedRealtime()
        // Uptime is read again, and a positive value gives 128 - 1 = 127 as the offset.
        val modelKey = decodeString(
            128 - (if (elapsedRealtimeAgain < 0L) -1 else if (elapsedRealtimeAgain == 0L) 0 else 1),
            ""
        ).intern()
        val model = Build.MODEL
        bundle.put(modelKey, model)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // The stored value here is decoded text, not a device reading. Both key and value use
        // offset 127, since normalizing meta state 0 gives 0.
        bundle.put(
            decodeString(
                128 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                ""
            ).intern(),
            decodeString(KeyEvent.normalizeMetaState(0) + 127, "").intern()
        )
        bundle.put(decodeString(127 - Gravity.getAbsoluteGravity(0, 0), "").intern(), deviceName)
        val storageKey = decodeString(127 - (ViewConfiguration.getEdgeSlop() shr 16), "").intern()
        val separator = decodeBlocks(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1,
            intArrayOf(202365157, 122191268)
        ).intern()
        // joinToString writes each null entry of storageList as the text null between separators.
        bundle.put(storageKey, storageList.joinToString(separator))
        // The maximum track volume is positive, so the length evaluates to 1 + 1 = 2.
        val maxVolume = AudioTrack.getMaxVolume()
        val sdkKey = decodeBlocks(
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1,
            intArrayOf(758319186, 625637300)
        ).intern()
        // Stored in the map and also reused below to choose between the long and the int version
        // code.
        val sdkInt = Build.VERSION.SDK_INT
        bundle.put(sdkKey, sdkInt)
        // Parses code here, so a non-numeric code throws NumberFormatException and no map is
        // returned.
        bundle.put(
            decodeBlocks(-TextUtils.indexOf("", '0'), intArrayOf(308429097, -1635980379)).intern(),
            code.toInt()
        )
        bundle.put(
            decodeBlocks(ExpandableListView.getPackedPositionChild(0L) + 4, intArrayOf(-32464831, 1937088820)).intern(),
            ""
        )
        // CPU time is positive once the process has run at all, so the length becomes 4 - 1 = 3.
        val elapsedCpuTime = Process.getElapsedCpuTime()
        bundle.put(
            decodeBlocks(
                4 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                intArrayOf(681909651, -1263715161)
            ).intern(),
            ""
        )
        bundle.put(
            decodeString((ViewConfiguration.getPressedStateDuration() shr 16) + 127, "").intern(),
            false
        )
        bundle.put(decodeBlocks(30 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf()).intern(), 104)
        // API 28 and above read longVersionCode. Lower levels widen the int versionCode to Long.
        // Any exception, such as a package lookup failure, yields null.
        val versionCode: Long? = try {
            if (sdkInt >= 28) {
                val packageManager = context.packageManager
                val applicationContext = context.applicationContext
                val packageInfo = packageManager.getPackageInfo(applicationContext.packageName, 0)
                val longVersionCode = packageInfo.longVersionCode
                stepCounter = (stateCounter + 17) % 128
                longVersionCode
            } else {
                val packageManager = context.packageManager
                val applicationContext = context.applicationContext
                @Suppress("DEPRECATION")
                val shortVersionCode = packageManager.getPackageInfo(applicationContext.packageName, 0).versionCode
                val longVersionCode = shortVersionCode.toLong()
                stateCounter = (stepCounter + 83) % 128
                longVersionCode
            }
        } catch (e: Exception) {
            null
        }
        // The version key appears only when the lookup succeeded, so readers of the map must treat
        // it as optional.
        if (versionCode != null) {
            stepCounter = (stateCounter + 49) % 128
            bundle.put(
                decodeBlocks(2 - TextUtils.indexOf("", "", 0), intArrayOf(-1249893858, -1612871094)).intern(),
                versionCode
            )
        }
        // deviceCreatedAt from the constructor is stored unchanged under a decoded key.
        bundle.put(
            decodeBlocks(ExpandableListView.getPackedPositionGroup(0L) + 2, intArrayOf(-573701696, -1529065199)).intern(),
            deviceCreatedAt
        )
        return bundle
    }

    companion object {
        // Branch counters; stateCounter always stays even, so the guarded branches never run
        @JvmField
        var stateCounter: Int = 0

        @JvmField
        var stepCounter: Int = 1

        /**
         * Round keys for decodeBlocks, which reads entries 0 through 17 from a per-call copy.
         */
        @JvmField
        val keySchedule: IntArray = intArrayOf()

        /**
         * Lookup table for decodeString, indexed by byte value plus offset.
         */
        @JvmField
        val charTable: CharArray = charArrayOf()

        /** Maps the bytes of [text], read back to front and shifted by [offset], through [charTable]. */
        @JvmStatic
        fun decodeString(offset: Int, text: String): String {
            val bytes = text.toByteArray(charset(""))
            // The loop index and length live in shared CipherState fields, so calls hold
            // decodeLock to keep concurrent decodes from overwriting each other's progress.
            synchronized(CipherState.decodeLock) {
                val table = charTable
                CipherState.decodeLength = bytes.size
                val chars = CharArray(CipherState.decodeLength)
                CipherState.decodeIndex = 0
                while (CipherState.decodeIndex < CipherState.decodeLength) {
                    val index = CipherState.decodeIndex
                    val last = CipherState.decodeLength - 1
                    // Reads input back to front: with 3 bytes, chars[0] comes from bytes[2] and
                    // chars[2] from bytes[0]. Each char is the table entry at byte plus offset,
                    // minus 118.
                    chars[index] = table[bytes[last - index] + offset] - 118
                    CipherState.decodeIndex = index + 1
                }
                return String(chars)
            }
        }

        /** Decrypts pairs of ints as 64-bit blocks with a 16-round Feistel cipher keyed by [keySchedule]. */
        @JvmStatic
        fun decodeBlocks(length: Int, blocks: IntArray): String {
            // Holds blockLock because left, right and blockIndex are shared static fields.
            synchronized(CipherState.blockLock) {
                val block = CharArray(4)
                // Each int yields two chars, so n ints give 2n chars, and only the first length
                // chars are returned.
                val out = CharArray(blocks.size shl 1)
                // Cloning keeps the key reordering done by swapKeyOrder confined to this call.
                val keys = keySchedule.clone()
                CipherState.blockIndex = 0
                while (CipherState.blockIndex < blocks.size) {
                    var index = CipherState.blockIndex
                    val high = blocks[index]
                    // Each int splits into high and low 16-bit chars, which are then recombined
                    // into the 32-bit left and right halves.
                    block[0] = (high shr 16).toChar()
                    block[1] = high.toChar()
                    index++
                    val low = blocks[index]
                    block[2] = (low shr 16).toChar()
                    block[3] = low.toChar()
                    CipherState.left = (block[0].code shl 16) + block[1].code
                    CipherState.right = (block[2].code shl 16) + block[3].code
                    // Called once before and once after each block's rounds, always on this call's
                    // key copy.
                    CipherState.swapKeyOrder(keys)
                    // In each round, left is xored with the round key, run through feistel and
                    // xored into right, and then the halves swap.
                    for (round in 0 until 16) {
                        CipherState.left = CipherState.left xor keys[round]
                        val mixed = CipherState.feistel(CipherState.left) xor CipherState.right
                        val previous = CipherState.left
                        CipherState.left = mixed
                        CipherState.right = previous
                    }
                    // Undoes the swap from the last round, then xors right with key 16 and left
                    // with key 17.
                    val swappedRight = CipherState.left
                    val swappedLeft = CipherState.right
                    CipherState.left = swappedLeft
                    CipherState.right = swappedRight
                    val right = swappedRight xor keys[16]
                    CipherState.right = right
                    val left = keys[17] xor swappedLeft
                    CipherState.left = left
                    // ushr splits each half back into two unsigned 16-bit chars.
                    block[0] = (left ushr 16).toChar()
                    block[1] = left.toChar()
                    block[2] = (right ushr 16).toChar()
                    block[3] = right.toChar()
                    CipherState.swapKeyOrder(keys)
                    val position = CipherState.blockIndex
                    val offset = position shl 1
                    out[offset] = block[0]
                    out[offset + 1] = block[1]
                    out[offset + 2] = block[2]
                    out[offset + 3] = block[3]
                    // Advances two ints per block, so blocks must hold an even number of ints.
                    CipherState.blockIndex = position + 2
                }
                // length must not exceed twice blocks.size. For example, two ints give four chars,
                // and length 3 keeps the first three.
                return String(out, 0, length)
            }
        }
    }
}
