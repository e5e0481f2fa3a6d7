/*
 * Holds one role out of many, chosen by the constructor that built it: that constructor sets
 * `kind` and puts the role's state into `delegate`, and each method casts `delegate` to the type
 * it needs. Calling a method that does not match the role throws ClassCastException. The kind-10
 * role keeps an EnumMap from support level to setting source. `setStatus` and `setStatusFromCode`
 * fill that map, `toString` writes it out as a string, and `parse` reads that string back. Other
 * roles serve as a Task continuation or listener set around one latch, a DataStore serializer
 * whose defaults come from the kind-29 constructor, a stream-to-file encoder, a fling approach,
 * and a Crashlytics settings reader.
 */
package app.legacy

import analytics.EventConnector
import analytics.EventLogger
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.datastore.core.Serializer
import billing.BillingClientWrapper
import clock.TimeSource
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.api.internal.BackgroundDetector
import com.google.android.gms.common.api.internal.E
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.e
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.protobuf.CodedOutputStream
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntity
import core.ProductEntry
import core.TaggedValue
import data.UsageRepository
import encode.DataEncoder
import encode.EncodeOptions
import events.EventBridge
import files.FileStore
import firebase.AppHandle
import fling.animateWithTarget
import io.reactivex.functions.Function
import io.reactivex.internal.functions.ObjectHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.AppInfoMapper
import measurement.LogChannel
import measurement.MeasurementContext
import measurement.MeasurementRuntime
import measurement.SettingSource
import measurement.SupportLevel
import org.json.JSONException
import org.json.JSONObject
import pool.ByteArrayPool
import proto.AppPreferences
import proto.UsageWindow
import purchases.ProductQuery
import reactive.ZipArraySource
import recaptcha.TokenCall
import settings.Settings
import settings.SettingsTransform
import shared.FallbackTransform
import snapping.ApproachResult
import snapping.FlingApproach
import snapping.StepCallback
import timing.Throttle
import tokens.BackgroundListener
import tokens.TokenRefresher
import transforms.V3SettingsTransform
import util.IoUtils

/**
 * One holder for many small roles; [kind] selects the role and [delegate] holds its state.
 */
class TaggedHolder : ActivityResultCallback<ActivityResult>, Continuation<Any?, Any?>, zzv, Function<Any?, Any?>,
    EventLogger, DataEncoder<InputStream>, FlingApproach, OnSuccessListener<Any?>, OnFailureListener,
    OnCanceledListener, e, Serializer<AppPreferences> {

    /**
     * Set once by each constructor; only `then` and `toString` branch on it, while every other
     * method relies on `delegate` having the right type.
     */
    val kind: Int
    /**
     * Untyped and mutable; each method casts it, so the constructor used decides which methods can
     * run without a ClassCastException.
     */
    var delegate: Any? = null

    companion object {
        /**
         * Volatile, so a holder stored here by one thread is seen by readers on other threads
         * without further locking.
         */
        @Volatile
        var instance: TaggedHolder? = null

        /** Reads the form written by [toString]: a leading '1', then one source code per level. */
        @JvmStatic
        fun parse(value: String): TaggedHolder {
            // Needs more characters than there are levels because codes are read at positions
            // 1..size; were there two levels, "1xy" (length 3) passes, and 'x' and 'y' give the
            // two sources in enum order.
            val map = EnumMap<SupportLevel, SettingSource>(SupportLevel::class.java)
            // A value that does not start with '1', or is too short to hold one code per level,
            // yields an empty map instead of throwing.
            if (value.length > SupportLevel.values().size && value[0] == '1') {
                // Starts at 1 to skip the leading '1' marker.
                var index = 1
                for (level in SupportLevel.values()) {
                    val code = value[index]
                    index++
                    var source = SettingSource.UNSET
                    // Linear search over all sources; a character that matches no code leaves
                    // UNSET, and if two sources shared a code the first declared would win.
                    for (candidate in SettingSource.values()) {
                        if (candidate.code == code) {
                            source = candidate
                            break
                        }
                    }
                    // Every level gets an entry here, so a parsed map is complete, unlike one
                    // filled piecemeal through `setStatus`.
                    map[level] = source
                }
                // The EnumMap constructor copies the map and sets kind 10, so `toString` on the
                // result writes it back.
                return TaggedHolder(map)
            }
            // Kind 10 through the int constructor starts with an empty map, whose `toString` is
            // '1' followed by the UNSET code for every level.
            return TaggedHolder(10)
        }
    }

    /**
     * Needs `delegate` to be the AnimationSpec<Float> given to the kind-19 constructor.
     */
    override suspend fun invokeFling(
        scope: ScrollScope,
        initialVelocity: Float,
        velocity: Float,
        body: StepCallback
    ): ApproachResult {
        // The animation starts at offset 0 and takes `velocity`, not `initialVelocity`, as its
        // starting speed.
        val existingOrNew = AnimationState(
            initialValue = 0.0f,
            initialVelocity = velocity
        )
        val absValue = Math.abs(initialVelocity)
        // Takes the size of `initialVelocity` and the sign of `velocity`: initialVelocity -300 and
        // velocity 120 give 300, and velocity 0 gives 0.
        val signum = (Math.signum(velocity) * absValue)
        // A NaN target, which a NaN velocity yields, is replaced by 0 before the fling runs.
        @Suppress("UNCHECKED_CAST")
        return animateWithTarget(
            scope,
            if (signum.isNaN()) 0.0f else signum,
            initialVelocity,
            existingOrNew,
            delegate as AnimationSpec<Float>,
            body
        )
    }

    /**
     * `delegate` is the product list stored by the kind-1 constructor; its first element is cast
     * to ProductEntry.
     */
    fun getFirstProductId(): String = ((delegate as zzai<*>).get(0) as ProductEntry).productId()

    /**
     * Success, failure and cancellation all count down the same latch, so a thread waiting on it
     * wakes whatever way the task ends; the kind-23 latch starts at 1, so the first callback
     * releases it and later ones have no effect.
     */
    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * `delegate` must be the billing proxy activity; the response code is taken from the result
     * intent, which may be null.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity = delegate as ProxyBillingActivityV2
        val intent = result.data
        val responseCode = zzb.zze(intent, "ProxyBillingActivityV2").responseCode

        // With no receiver set the result is not forwarded, but the activity still finishes below.
        val receiver = activity.x
        if (receiver != null) {
            receiver.send(responseCode, intent?.extras)
        }

        val resultCode = result.resultCode
        // -1 is Activity.RESULT_OK; a log line is written unless the result is OK and the response
        // code is 0, so a cancelled dialog (resultCode 0) is logged even when responseCode is 0.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        // Runs on every path, so the proxy activity never stays open after a result.
        activity.finish()
    }

    /**
     * The AppPreferences built by the kind-29 constructor; DataStore uses it when nothing has been
     * stored yet.
     */
    override val defaultValue: AppPreferences
        get() = delegate as AppPreferences

    override suspend fun readFrom(input: InputStream): AppPreferences {
        return AppPreferences.parseFrom(input)
    }

    override suspend fun writeTo(value: AppPreferences, output: OutputStream) {
        // The write buffer is at most 4096 bytes: a 100-byte message gets a 100-byte buffer, and a
        // 10000-byte one gets 4096.
        val serializedSize = value.serializedSize
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        val codedOutput = CodedOutputStream.newInstance(output, bufferSize)
        value.writeTo(codedOutput)
        // CodedOutputStream buffers internally, so without this flush the last bytes would never
        // reach `output`; the stream itself is not closed here.
        codedOutput.flush()
    }

    /**
     * Copies the whole input stream into `file` through a 64 KiB buffer borrowed from the
     * ByteArrayPool in `delegate`; it returns true only when the copy and the close both succeed.
     */
    override fun encodeToFile(inputStream: InputStream, file: File, options: EncodeOptions): Boolean {
        val pool = delegate as ByteArrayPool
        val buffer = pool.get(ByteArray::class.java, 65536) as ByteArray
        var fos: OutputStream? = null
        var writeSuccess = false
        try {
            fos = FileOutputStream(file)
            var length = inputStream.read(buffer)
            while (length != -1) {
                fos.write(buffer, 0, length)
                length = inputStream.read(buffer)
            }
            // Closing inside the try makes a failed close count as a failed write; the second
            // close in the finally then only covers the error paths.
            fos.close()
            writeSuccess = true
        } catch (e: IOException) {
            // 3 is Log.DEBUG; an IOException is logged only when debug logging is on for this tag,
            // and in any case the method returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e2: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, including exceptions other than
            // IOException, which still propagate.
            pool.put(buffer)
        }
        return writeSuccess
    }

    /**
     * Wraps the single value in a one-element array for the zipper, and a null result is rejected
     * with a NullPointerException carrying the given message.
     */
    override fun apply(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val zipper = (delegate as ZipArraySource).zipper as Function<Array<Any?>, Any?>
        val zipped = zipper.apply(arrayOf(value))
        ObjectHelper.requireNonNull(zipped, "The zipper returned a null value")
        return zipped
    }

    override fun zza(level: zzs, format: String, args: List<Any?>, isMonitor: Boolean, isLocal: Boolean) {
        // For error and warning levels, `isMonitor` takes precedence over `isLocal`: ordinal 1
        // with isMonitor false and isLocal false logs to errorService.
        val runtime: MeasurementContext = delegate as MeasurementRuntime
        // Only ordinals 0, 1, 3 and 4 are mapped directly; any other ordinal, such as 2, logs at
        // info.
        val channel: LogChannel = when (level.ordinal) {
            0 -> runtime.logger().debug
            1 -> if (isMonitor) {
                runtime.logger().errorMonitor
            } else if (!isLocal) {
                runtime.logger().errorService
            } else {
                runtime.logger().error
            }
            4 -> if (isMonitor) {
                runtime.logger().warningMonitor
            } else if (!isLocal) {
                runtime.logger().warningService
            } else {
                runtime.logger().warning
            }
            3 -> runtime.logger().verbose
            else -> runtime.logger().info
        }
        // Zero args or more than three fall through to `log(format)`, which drops the arguments;
        // `logTwo` takes the first argument before the format.
        when (args.size) {
            1 -> channel.logOne(format, args[0])
            2 -> channel.logTwo(args[0], format, args[1])
            3 -> channel.logThree(format, args[0], args[1], args[2])
            else -> channel.log(format)
        }
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        // Only kind 7 reads the task; every other kind ignores it and returns what the Callable in
        // `delegate` produces.
        when (kind) {
            7 -> {
                val successful = task.isSuccessful
                val tokenCall = delegate as TokenCall
                val next: Task<*>
                if (!successful) {
                    // Throws if the task failed without holding an exception.
                    val exception = Preconditions.checkNotNull(task.exception)
                    Log.e(
                        "RecaptchaCallWrapper",
                        "Failed to get Recaptcha token, error - " + exception.message +
                            "\n\n Failing open with a fake token."
                    )
                    // A failed token fetch continues with the fixed placeholder token instead of
                    // propagating the error.
                    next = tokenCall.continueWithToken("NO_RECAPTCHA")
                } else {
                    // On success the result must be a String, or the cast throws.
                    next = tokenCall.continueWithToken(task.result as String)
                }
                return next
            }
            else -> return (delegate as Callable<*>).call()
        }
    }

    /**
     * For kind 10 the output is '1' followed by one code per level in enum order; missing levels
     * are written as UNSET, so the length is always the level count plus one, which satisfies the
     * length check in `parse`.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> {
                val builder = StringBuilder("1")
                for (level in SupportLevel.values()) {
                    @Suppress("UNCHECKED_CAST")
                    var source = (delegate as EnumMap<SupportLevel, SettingSource>)[level]
                    if (source == null) {
                        source = SettingSource.UNSET
                    }
                    builder.append(source.code)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Takes any delegate and kind directly, with no check that the two fit each other.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Keeps only the product list from the query.
     */
    constructor(query: ProductQuery) {
        this.kind = 1
        this.delegate = query.products
    }

    /**
     * Throws NullPointerException before `delegate` is assigned.
     */
    constructor(apiHandle: E) {
        this.kind = 27
        Objects.requireNonNull(apiHandle)
        this.delegate = apiHandle
    }

    /**
     * Stores a copy, so later changes to the caller's map do not reach this holder, and changes
     * made here through `setStatus` do not reach the caller's map.
     */
    constructor(store: EnumMap<SupportLevel, SettingSource>) {
        this.kind = 10
        val copy = EnumMap<SupportLevel, SettingSource>(SupportLevel::class.java)
        this.delegate = copy
        copy.putAll(store)
    }

    constructor(context: Context) {
        this.kind = 13
        this.delegate = TaggedValue(context, 24)
    }

    /**
     * The kind equals the argument; 7 leaves `delegate` null, and any value not listed gets an
     * empty HashSet.
     */
    constructor(internalObject: Int) {
        this.kind = internalObject
        when (internalObject) {
            7 -> {
            }
            10 -> delegate = EnumMap<SupportLevel, SettingSource>(SupportLevel::class.java)
            16 -> delegate = Throttle(500L)
            // A count of 1 matches the three task listeners, where any one callback opens the
            // latch.
            23 -> delegate = CountDownLatch(1)
            26 -> delegate = HashMap<Any?, Any?>()
            // These defaults are what `defaultValue` returns to DataStore.
            29 -> {
                // Default preferences used before anything has been stored.
                val builder = AppPreferences.newBuilder()
                builder.setUserId("")
                builder.setDeviceId("")
                builder.setTrackingEnabled(true)
                builder.setOnboardingDone(false)
                builder.setUsageAlertsEnabled(true)
                builder.setDailySummaryEnabled(true)
                builder.setWeeklySummaryEnabled(true)
                builder.setShowUnlockCount(true)
                builder.setShowScreenTime(true)
                builder.setNotificationsEnabled(true)
                builder.addAllExcludedApps(emptyList())
                builder.setTimeZone("")
                val windowBuilder = UsageWindow.newBuilder()
                // Window timestamps start at -1 while duration and launch count start at 0.
                windowBuilder.setStartTime(-1L)
                windowBuilder.setEndTime(-1L)
                windowBuilder.setLastEventTime(-1L)
                windowBuilder.setTotalDuration(0L)
                windowBuilder.setLaunchCount(0L)
                builder.setUsageWindow(windowBuilder.build())
                builder.setBreakActive(false)
                builder.setBreakLocked(false)
                builder.setBreakPaused(false)
                builder.setBreakAllowCalls(false)
                builder.setInstallTimestamp(0L)
                builder.setLastSyncTimestamp(0L)
                builder.setBreakStartTimestamp(0L)
                builder.setBreakEndTimestamp(0L)
                builder.resetDayStart()
                builder.resetWeekStart()
                builder.resetTheme()
                builder.setLanguage("")
                builder.resetDailyGoal()
                builder.resetBreakDuration()
                builder.setVibrationEnabled(true)
                builder.setSoundEnabled(true)
                builder.setCrashReportingEnabled(true)
                builder.setLastVersionName("")
                builder.setAnalyticsEnabled(true)
                builder.setReminderEnabled(true)
                builder.setPremiumActive(false)
                builder.setLastPromptTimestamp(0L)
                builder.setRatingShown(false)
                delegate = builder.build()
            }
            else -> delegate = HashSet<Any?>()
        }
    }

    constructor(billingClientWrapper: BillingClientWrapper) {
        this.kind = 20
        this.delegate = billingClientWrapper
    }

    /**
     * Points at the cached settings JSON file under the store's root directory;
     * `readCachedSettings` reads this file.
     */
    constructor(fileStore: FileStore) {
        this.kind = 21
        this.delegate = File(fileStore.rootDir, "com.crashlytics.settings.json")
    }

    /**
     * `checkNotDeleted` runs first, so a deleted app throws before any refresher is made or
     * listener registered.
     */
    constructor(app: AppHandle) {
        this.kind = 8
        app.checkNotDeleted()
        val refresher = TokenRefresher(app)
        this.delegate = refresher
        BackgroundDetector.initialize(app.context.applicationContext as Application)
        // The listener is given this holder, so background-state changes reach it from then on.
        BackgroundDetector.getInstance().addListener(BackgroundListener(this))
    }

    constructor(lowVelocityAnimationSpec: AnimationSpec<Float>) {
        this.kind = 19
        this.delegate = lowVelocityAnimationSpec
    }

    /**
     * Expects the TaggedValue made by the kind-13 constructor; the message is posted as a pair on
     * its bridge's channel.
     */
    fun logEvent(message: String) {
        val manager = delegate as TaggedValue
        val bridge = manager.bridge as EventBridge
        bridge.channel.post(Pair("mobiwards", message))
    }

    /**
     * Forwards the bundle to the EventConnector in `delegate` under fixed origin and event-name
     * strings.
     */
    override fun logAppEvent(bundle: Bundle) {
        (delegate as EventConnector).logEvent("clx", "_ae", bundle)
    }

    /**
     * The repository query runs on the IO dispatcher; the mapping to app info runs back on the
     * caller's context.
     */
    suspend fun queryAppInfosInRange(start: Long, end: Long): List<*> {
        val repository = delegate as UsageRepository
        val entities: Iterable<AppInfoEntity> = withContext(Dispatchers.IO) {
            repository.findAppInfosInRange(start, end)
        }
        return entities.map { AppInfoMapper.toAppInfo(it) }
    }

    suspend fun queryAppInfos(weekStart: Boolean, weekEnd: Boolean, start: Long, end: Long): List<*> {
        val repository = delegate as UsageRepository
        val entities: Iterable<AppInfoEntity> = withContext(Dispatchers.IO) {
            // Passes `weekEnd` before `weekStart`, the reverse of this method's parameter order.
            repository.findAppInfos(start, end, weekEnd, weekStart)
        }
        return entities.map { AppInfoMapper.toAppInfo(it) }
    }

    /**
     * This and the next four methods forward to the TaggedValue in `delegate` and return its
     * Result as is.
     */
    suspend fun fetchUsage(): Result<Any?> {
        return (delegate as TaggedValue).fetchUsage()
    }

    suspend fun loadLatest(): Result<Any?> {
        return (delegate as TaggedValue).loadLatest()
    }

    suspend fun syncPending(): Result<Any?> {
        return (delegate as TaggedValue).syncPending()
    }

    suspend fun refreshData(): Result<Any?> {
        return (delegate as TaggedValue).refreshData()
    }

    suspend fun loadCached(): Result<Any?> {
        return (delegate as TaggedValue).loadCached()
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        // `getInt` throws JSONException when the key is missing or is not a number; only version 3
        // gets the V3 transform, and any other version logs an error and uses the fallback.
        val schemaVersion = json.getInt("settings_version")
        val transform: SettingsTransform

        if (schemaVersion != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version $schemaVersion. Using default settings values.", null)
            transform = FallbackTransform(1)
        } else {
            transform = V3SettingsTransform()
        }

        // `delegate` must be a TimeSource, which only the generic constructor can supply.
        return transform.buildFromJson(delegate as TimeSource, json)
    }

    /**
     * Returns null when the file is missing or reading or parsing fails; failures are logged, not
     * thrown.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var json: JSONObject? = null
        var inputStream: FileInputStream? = null
        try {
            val settingsFile = delegate as File
            if (settingsFile.exists()) {
                inputStream = FileInputStream(settingsFile)
                json = JSONObject(IoUtils.streamToString(inputStream))
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            }
        } catch (io: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", io)
        } finally {
            // Runs on every path, including when the file did not exist and no stream was opened.
            IoUtils.closeOrLog(inputStream, "Error while closing settings cache file.")
        }
        return json
    }

    fun setStatusFromCode(supportLevel: SupportLevel, code: Int) {
        // Maps numeric codes to sources: -20 and 0 both give API, 30 gives INITIALIZATION, and any
        // code not listed, such as 5, stores UNSET.
        val status = when (code) {
            -30 -> SettingSource.TCF
            -20, 0 -> SettingSource.API
            -10 -> SettingSource.MANIFEST
            30 -> SettingSource.INITIALIZATION
            else -> SettingSource.UNSET
        }
        @Suppress("UNCHECKED_CAST")
        (delegate as EnumMap<SupportLevel, SettingSource>)[supportLevel] = status
    }

    /**
     * Overwrites any earlier source for the level; the map must come from a kind-10 holder.
     */
    fun setStatus(supportLevel: SupportLevel, status: SettingSource) {
        @Suppress("UNCHECKED_CAST")
        (delegate as EnumMap<SupportLevel, SettingSource>)[supportLevel] = status
    }
}
