/*
 * Runs as a WorkManager worker that asks AppsManager to execute its tasks. It returns success, or
 * retry when any exception is thrown, so that WorkManager schedules the work again. Before running
 * the tasks it stores the current time in StringCodec under a label built by decodeString, and
 * failures are passed to StringCodec.logError. decodeString runs under StringCodec's shared lock
 * and index, while currentIndex and nextIndex are companion counters stepped modulo 128.
 */
package com.fenvarex.appdetox.qualitytime

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.core.StringCodec

class TaskExecutorWorker(
    val context: android.content.Context,
    parameters: androidx.work.WorkerParameters,
) : androidx.work.Worker(context, parameters) {
    override fun doWork(): androidx.work.ListenableWorker.Result {
        // Starting from currentIndex 1, nextIndex becomes 88, and a successful run then sets
        // currentIndex to (88 + 117) % 128 = 77.
        nextIndex = (currentIndex + 87) % 128

        val appsManager = AppsManager.getInstance(context)

        val codec = StringCodec.getInstance()
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The sign of the timeout maps to -1, 0 or 1 and then has one added, so a positive timeout
        // gives a length of 2.
        val labelLength = (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 1
        val labelOffset = ViewConfiguration.getScrollBarFadeDuration() shr 16
        val maxVolume = AudioTrack.getMaxVolume()
        val label = decodeString(
            labelLength,
            labelOffset,
            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
        ).intern()
        codec.store(System.currentTimeMillis(), label)
        decodeString(
            View.MeasureSpec.getSize(0) + 37,
            (KeyEvent.getMaxKeyCode() shr 16) + 2,
            TextUtils.getTrimmedLength("").toChar()
        ).intern()

        val result: androidx.work.ListenableWorker.Result
        try {
            appsManager.executeTasks()
            result = Result.success()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            decodeString(
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 16,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 39,
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            ).intern()
        } catch (e: Exception) {
            StringCodec.getInstance().logError(e)
            val minVolume = AudioTrack.getMinVolume()
            decodeString(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 44,
                TextUtils.lastIndexOf("", '0') + 56,
                (47072 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
            ).intern()
            e.localizedMessage
            val retry = Result.retry()
            decodeString(
                TextUtils.getOffsetBefore("", 0) + 14,
                ImageFormat.getBitsPerPixel(0) + 100,
                (Color.red(0) + 23633).toChar()
            ).intern()
            return retry
        }

        // Only the success path reaches this update; the retry path returns early and leaves
        // currentIndex unchanged.
        currentIndex = (nextIndex + 117) % 128
        return result
    }

    companion object {
        @JvmField
        val encodedChars = charArrayOf()

        @JvmField
        var currentIndex = 1

        @JvmField
        var nextIndex = 0

        // Decodes `length` chars of encodedChars starting at `offset`, keyed by position and `key`
        @JvmStatic
        fun decodeString(
            length: Int,
            offset: Int,
            key: Char
        ): String {

            val output = CharArray(length)

            // The lock guards StringCodec.decodeIndex, a shared field used as this loop's counter,
            // so concurrent calls cannot interleave it.
            synchronized(StringCodec.decodeLock) {

                StringCodec.decodeIndex = 0

                while (StringCodec.decodeIndex < length) {

                    // Each position gets its own mask, the index times this constant, which is
                    // XORed with the stored char and the key and then cut to 16 bits by
                    // toInt().toChar(); at index 0 the mask is 0.
                    val multiplier = (StringCodec.decodeIndex * 4455392093412851415L)

                    // Requires offset + length to stay within encodedChars, or this read throws
                    // ArrayIndexOutOfBoundsException.
                    val encrypted = encodedChars[offset + StringCodec.decodeIndex]

                    val encryptedValue = encrypted.code.toLong()

                    val decryptedValue = encryptedValue xor multiplier xor key.code.toLong()

                    val decryptedChar = decryptedValue.toInt().toChar()

                    output[StringCodec.decodeIndex] = decryptedChar

                    StringCodec.decodeIndex++
                }
            }

            return String(output)
        }
    }
}
