/*
 * Supports a reCAPTCHA-gated Firebase sign-in and a set of conversion helpers. The FirebaseAuth
 * extension reads a verifier under a lock and picks one of two Task chains. One chain is driven by
 * the verifier, the other starts from a token Task that the subclass supplies. The companion
 * routes string parameters into an Android Bundle, an ErrorContent or both, using one three-way
 * classification taken from ErrorContent.relationships. It also maps stored records to request and
 * model types, merges neighbouring usage frames of the same app, reads a Reader to a string and
 * starts a suspend block undispatched.
 */
package app.auth

import I3.D_2
import I7.I_2
import I7.v_2
import O7.s_2
import X3.c_2
import android.os.Bundle
import app.datastore.Settings
import app.events.ErrorContent
import app.events.ParameterType
import app.model.DeviceRegistration
import app.model.LockInfo
import app.model.LockScreenType
import app.model.Settings2
import app.model.UsageReport
import app.shared.SharedState
import com.google.android.gms.internal.firebase_auth_api.zzafn
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceRegistrationRequest
import app.util3.g_2
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration.Companion.seconds

/**
 * Subclasses supply the token Task and the failure callback, while the companion's helpers need no
 * instance.
 */
abstract class RecaptchaAuthHelper {
    /**
     * Runs the wrapped call with a reCAPTCHA token when the verifier has the email/password
     * provider enabled, otherwise runs it without a token.
     */
    fun FirebaseAuth.signInWithRecaptcha(email: String?, action: RecaptchaAction): Task<Any?> {
        // The same holder serves both branches: it is the first continuation in the verifier path
        // and a field of the fallback continuation.
        val taskHolder = c_2(7)
        taskHolder.b = this@RecaptchaAuthHelper
        // Inside this extension `this` is the FirebaseAuth receiver, so j is read while holding
        // that object's monitor, not the helper's.
        val verifier = synchronized(this) { j }
        if (verifier != null) {
            val config = verifier.b as zzafn?
            if (config != null && config.zzb("EMAIL_PASSWORD_PROVIDER")) {
                // Verifier path: the verifier's Task result passes through taskHolder first and
                // then through a D_2 built from the same email, verifier, action and holder.
                val task = verifier.e(email, false, action)
                val tokenContinuation = D_2(email, verifier, action, taskHolder, 4)
                return task.continueWithTask(taskHolder).continueWithTask(tokenContinuation)
            }
        }
        // Reached when there is no verifier, no config, or a config without
        // EMAIL_PASSWORD_PROVIDER; the subclass decides what Task a null identifier yields.
        val task = fetchRecaptchaToken(identifier = null)
        val fallbackContinuation = D_2(3, false)
        // All four fields are set before continueWithTask receives the continuation, so it never
        // runs half configured.
        fallbackContinuation.c = action
        fallbackContinuation.d = this
        fallbackContinuation.b = email
        fallbackContinuation.e_2 = taskHolder
        return task.continueWithTask(fallbackContinuation)
    }

    /**
     * Called only from the fallback path above, always with a null identifier.
     */
    abstract fun fetchRecaptchaToken(identifier: String?): Task<Any?>

    abstract fun onFailure(failedMessages: String)

    companion object {
        // Volatile so that a write from one thread is seen by readers on others; JvmField exposes
        // it as a plain static field.
        @Volatile
        @JvmField
        var sharedState: SharedState? = null

        // Uses the codes from classifyParameter: with 1 the value goes only into the bundle, with
        // 2 only under IAPParameters in the converter, and with 3 into both, converter first.
        fun putToParameters(key: String, value: String, bundle: Bundle, converter: ErrorContent) {
            when (classifyParameter(parameter = key)) {
                1 -> bundle.putCharSequence(key, value)
                2 -> converter.predictResult(ParameterType.IAPParameters, key, value)
                3 -> {
                    converter.predictResult(ParameterType.IAPParameters, key, value)
                    bundle.putCharSequence(key, value)
                }
            }
        }

        // Works like putToParameters, but a missing Bundle or ErrorContent is created only when
        // the key's class needs it. For example, a class-2 key with a null bundle leaves the
        // bundle null in the returned g_2, which holds the bundle first and the converter second.
        fun addAndGets(
            key: String,
            remove: String,
            bundle: Bundle?,
            converter: ErrorContent?,
        ): g_2<Bundle?, ErrorContent?> {
            var outConverter = converter
            var outBundle = bundle
            when (classifyParameter(parameter = key)) {
                1 -> {
                    if (outBundle == null) outBundle = Bundle()
                    outBundle.putCharSequence(key, remove)
                }

                2 -> {
                    if (outConverter == null) outConverter = ErrorContent()
                    outConverter.predictResult(ParameterType.IAPParameters, key, remove)
                }

                3 -> {
                    if (outConverter == null) outConverter = ErrorContent()
                    if (outBundle == null) outBundle = Bundle()
                    outConverter.predictResult(ParameterType.IAPParameters, key, remove)
                    outBundle.putCharSequence(key, remove)
                }
            }
            return g_2(outBundle, outConverter)
        }

        // The converter wins: its IAPParameters entry for the key is returned when it is non-null.
        // The bundle's char sequence is used only when there is no converter, no IAPParameters
        // map, or no non-null value for the key, and the result is null when neither source has
        // the key.
        fun putParameter(
            key: String,
            bundle: Bundle?,
            converter: ErrorContent?,
        ): Any? {
            val default = converter
                ?.judgments
                ?.takeIf { it.containsKey(ParameterType.IAPParameters) }
                ?.get(ParameterType.IAPParameters)
                ?.let {
                it[key]
            }
            return default ?: bundle
                ?.getCharSequence(key)
        }

        /**
         * Returns 1 when the parameter belongs only in the bundle, 2 when it belongs only in
         * [ErrorContent] and 3 when it belongs in both.
         */
        fun classifyParameter(parameter: String): Int {
            // The a set is checked before b, so a key in both yields 2. A key in neither, or a
            // table without an IAPParameters entry, yields 1.
            val table = ErrorContent.relationships
            val parent = table[ParameterType.IAPParameters]?.a
            val nested = table[ParameterType.IAPParameters]?.b
            return if (parent?.contains(parameter) == true)
                2
            else if (nested?.contains(parameter) == true) 3
            else 1
        }

        // Most fields copy by name, but several are renamed on the way: displayName becomes
        // firstname, agreeType becomes agree, localCountry becomes localeCountryCode and
        // unbindOldDevice becomes isUnbindDevice.
        fun DeviceRegistration.toRequestModel() = DeviceRegistrationRequest(
            email = email,
            yearOfBirth = yearOfBirth,
            gender = gender,
            firstname = displayName,
            agree = agreeType,
            deviceUid = this.deviceUid,
            deviceDescription = deviceDescription,
            appVersionCode = appVersionCode,
            appVersionName = appVersionName,
            accountType = accountType,
            identity = identity,
            password = password,
            localeCountryCode = localCountry,
            timeZoneCountryCode = timezoneCountry,
            networkCountryCode = networkCountryIso,
            simCountryCode = simCountryIso,
            isUnbindDevice = unbindOldDevice,
            advertisingId = advertisingId,
            cityTimeZone = cityTimeZone,
        )

        // excludedAppsList is copied with toList, and the lock is rebuilt as a new LockInfo from
        // its five fields.
        fun Settings.toSettingsModel() = Settings2(
            accessToken = accessToken,
            deviceUID = deviceUID,
            dailyRecapEnabled = dailyRecapEnabled,
            darkThemeEnabled = darkThemeEnabled,
            trackingAllowed = trackingAllowed,
            showTakeABreakTutorial = showTakeABreakTutorial,
            showScheduledBlocksTutorial = showScheduledBlocksTutorial,
            showLoginTutorial = showLoginTutorial,
            showLockScreenTutorial = showLockScreenTutorial,
            isFirstOpen = isFirstOpen,
            excludedApps = excludedAppsList.toList(),
            user = user,
            lock = LockInfo(
                lock.id,
                lock.lockedAt,
                lock.startTime,
                lock.endTime,
                lock.duration,
            ),
            isLockScreenMode = isLockScreenMode,
            isUpdateIgnored = isUpdateIgnored,
            isWeekDataBrought = isWeekDataBrought,
            isNotificationPermissionRequestedBefore = isNotificationPermissionRequestedBefore,
            todayAndYesterdayReportPageId = todayAndYesterdayReportPageId,
            todayAndYesterdayUnlockPageId = todayAndYesterdayUnlockPageId,
            remainDaysReportPageId = remainDaysReportPageId,
            remainDaysUnlockPageId = remainDaysUnlockPageId,
            showBreakGuide = showBreakGuide,
            showBadgeGuideToShortcut = showBadgeGuideToSc,
            showDialogGuideToShortcut = showDialogGuideToSc,
            appInfo = appInfo,
            shouldBringEventsFromHistory = shouldBringEventsFromHistory,
            lockScreenType = when (lockScreenType.ordinal) {
                // The mapping goes by ordinal position, not by name: 0 gives DEFAULT, 1 gives BETA
                // and 2 gives UNKNOWN. Reordering the source enum changes the result, and an
                // ordinal of 3 or more throws NoWhenBranchMatchedException.
                0 -> LockScreenType.DEFAULT
                1 -> LockScreenType.BETA
                2 -> LockScreenType.UNKNOWN
                else -> throw NoWhenBranchMatchedException()
            },
            showPermittedAppsTooltip = showPermittedAppsTooltip,
            showCreateDefaultMissionScreen = showCreateDefaultMissionScreen,
            shouldDeleteAllLocks = shouldDeleteAllLocks,
            latestAppInfo = latestAppInfo,
            showBreakTimeTooltip = showBreakTimeTooltip,
            showBreakTimeUpdateTooltip = showBreakTimeUpdateTooltip,
            isNewSegment = isNewSegment,
            newSegmentTime = newSegmentTime,
            isIFTTTPopupRequest = isIFTTTPopupRequest,
            isNewSegmentUsage = isNewSegmentUsage,
            isAppUsageAlert = isAppUsageAlert,
        )

        fun Boolean.require(lazyMessage: String, vararg args: Any?) {
            // check throws IllegalStateException when the receiver is false, and the message is
            // formatted only then; false.require("count %d", 3) throws with "count 3".
            check(value = this) { lazyMessage.format(*args) }
        }

        /**
         * Merges time frames of the same app that overlap or follow each other within a second.
         */
        fun List<UsageReport>.convertToValue(): ArrayList<UsageReport> {
            // An empty list skips the loop and returns an empty result.
            val issueIds = arrayListOf<UsageReport>()
            var index = 0
            while (index <= lastIndex) {
                var ready = this[index]
                // The run holds the consecutive frames from index onward that share ready's
                // package and stops at the first different package, so frames of one app split by
                // another app never merge.
                val viewportSegments = this.slice(index.coerceAtMost(lastIndex)..lastIndex)
                    .takeWhile {
                        it.packageName == ready.packageName
                    }.toMutableList()

                var extra: UsageReport? = null
                var extraIndex = -1
                // The first frame in the run is compared with itself and normally merges at offset
                // 0. Each later frame is measured against the end as it has grown so far. Example:
                // frames 0..5000 and 5500..9000 of one app merge into 0..9000, because 5500 <
                // 6000.
                viewportSegments.forEachIndexed { offset, it ->
                    // Missing times count as 0. The merged end becomes the larger of the two ends.
                    if ((it.startTime ?: 0) < (ready.endTime ?: 0).plus(1.seconds.inWholeMilliseconds)) {
                        ready = ready.copy(
                            endTime = if ((it.endTime ?: 0) > (ready.endTime ?: 0)) it.endTime else ready.endTime
                        )
                        extra = it
                        extraIndex = index + offset
                    }
                }

                // Only endTime differs from this[index]; the start time and every other field stay
                // those of the run's first frame.
                issueIds.add(ready)
                // After a merge, scanning resumes past the position of the last merged frame.
                // Otherwise it steps by one.
                if (extra != null) index = extraIndex + 1 else index++
            }
            return issueIds
        }

        // Reads in chunks of 8192 chars until read returns -1, so an empty reader yields "". The
        // reader is not closed here.
        @Throws(IOException::class)
        fun Reader.readAllText(): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read = read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = read(buffer)
            }
            return writer.toString()
        }

        /**
         * Runs [block] on the current thread and returns its result, or [COROUTINE_SUSPENDED]
         * when it suspended or is still waiting for children.
         */
        fun <T> runUndispatched(
            coroutine: s_2<T>,
            receiver: s_2<T>,
            block: suspend s_2<T>.() -> T,
        ): Any? {
            val result = try {
                // The block runs with receiver as its receiver and coroutine as its completion, on
                // the calling thread. Any throwable is wrapped in v_2 and goes on to h0 like a
                // normal result.
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                v_2(e, false)
            }
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            // The checks run in this order: the I_2.e marker maps to COROUTINE_SUSPENDED, a v_2
            // state rethrows its a, and any other state is passed through I_2.J.
            val state = coroutine.h0(result)
            if (state === I_2.e) return COROUTINE_SUSPENDED
            if (state is v_2) throw state.a
            return I_2.J(state)
        }
    }
}
