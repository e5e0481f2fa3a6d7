/*
 * Builds navigation route patterns, converts auth error strings into Status objects, and creates,
 * names and reads crash and ANR report entries. It also persists an event object to a private
 * file, compares and prints array slices, and unwraps Dagger Hilt components. The create methods
 * name each report file as a type prefix, the time in seconds and ".json", and readReportFile maps
 * those same prefixes back to a ReportType. parseStatus splits its input and hands the parts to
 * mapErrorCode. persistEvents writes the file that loadEvents reads once and then deletes.
 */
package app.events

import utility.IoUtils
import app.reports.CrashLogEntry
import app.reports.ReportFileParser
import app.reports.ReportType
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.ui.unit.Density
import androidx.navigation.NamedNavArgument
import app.data4.DeviceActivation
import com.google.android.gms.common.api.Status
import com.fenvarex.appdetox.qualitytime.core.model.DeviceActivationEntity
import com.google.firebase.FirebaseApp
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import mapper.toUserModel
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.json.JSONArray

// [variant] selects how the entries of [arguments] are read when building the route.
abstract class ReportUtils(@JvmField val variant: Int) {

    /**
     * The entries must be NamedNavArgument when variant is 3 and Pair objects with a String first
     * element otherwise, or the casts in buildRoute throw ClassCastException.
     */
    abstract fun arguments(): List<*>

    /**
     * Fixed leading part of the route; buildRoute adds nothing between it and the first argument
     * placeholder except the "/" prefix.
     */
    abstract fun baseRoute(): String

    // Appends the argument names to the base route, separated by "/".
    fun buildRoute(): String = when (variant) {
        // Only variant 3 reads names from NamedNavArgument; every other value, including 0 or
        // negatives, takes the Pair branch.
        3 -> {
            val route = baseRoute()
            val names = arguments().map { (it as NamedNavArgument).name }
            // The "/" prefix is added only when there is at least one argument. For example, base
            // "home" with names id and tab gives "home/{id}/{tab}", and with no arguments gives
            // just "home".
            route + names.joinToString("/", if (arguments().isEmpty()) "" else "/") { "{$it}" }
        }
        else -> {
            val route = baseRoute()
            // The cast to String throws if a Pair's first element is not a String.
            val names = arguments().map { (it as Pair<*, *>).first as String }
            route + names.joinToString("/", if (arguments().isEmpty()) "" else "/") { "{$it}" }
        }
    }

    companion object {

        /**
         * Accepts text of the form "CODE" or "CODE: description" and returns the matching Status.
         */
        @JvmStatic
        fun parseStatus(status: String?): Status {
            // Null or empty input skips parsing and yields the fallback code 17499 with no
            // message.
            if (TextUtils.isEmpty(status)) return Status(17499)

            // limit = 2 splits only at the first colon, so later colons stay inside the
            // description. "INVALID_EMAIL : bad: format" gives "INVALID_EMAIL" and "bad: format"
            // after trimming.
            val codes = status!!.split(":", limit = 2).map { it.trim() }

            // With a description, "INVALID_EMAIL:bad" becomes Status(17008, "bad"). Without a
            // colon, the whole trimmed text is the code and the description is null.
            if (codes.size > 1) return mapErrorCode(codes[0], codes[1])

            return mapErrorCode(codes[0], null)

        }

        /**
         * Matching is exact and case-sensitive, so lowercase or padded codes fall to the else
         * branch. Several strings share one code, for example both USER_NOT_FOUND and
         * EMAIL_NOT_FOUND give 17011.
         */
        @JvmStatic
        fun mapErrorCode(errorCode: String, errorDescription: String?): Status {
            val code = when (errorCode) {
                "<<Network Error>>", "TIMEOUT" -> 17020
                "ALTERNATE_CLIENT_IDENTIFIER_REQUIRED" -> 18002
                "REJECTED_CREDENTIAL" -> 17075
                "USER_CANCELLED" -> 18001
                "ADMIN_ONLY_OPERATION" -> 17085
                "CAPTCHA_CHECK_FAILED" -> 17056
                "CREDENTIAL_MISMATCH" -> 17002
                "CREDENTIAL_TOO_OLD_LOGIN_AGAIN" -> 17014
                "DYNAMIC_LINK_NOT_ACTIVATED" -> 17068
                "EMAIL_CHANGE_NEEDS_VERIFICATION" -> 17090
                "EMAIL_EXISTS" -> 17007
                "EXPIRED_OOB_CODE" -> 17029
                "FEDERATED_USER_ID_ALREADY_LINKED" -> 17025
                "INTERNAL_SUCCESS_SIGN_OUT" -> 17091
                "INVALID_APP_CREDENTIAL" -> 17028
                "INVALID_CERT_HASH" -> 17064
                "INVALID_CODE" -> 17044
                "INVALID_CUSTOM_TOKEN" -> 17000
                "INVALID_DYNAMIC_LINK_DOMAIN" -> 17074
                "INVALID_EMAIL", "INVALID_IDENTIFIER" -> 17008
                "INVALID_ID_TOKEN" -> 17017
                "INVALID_IDP_RESPONSE", "INVALID_LOGIN_CREDENTIALS", "INVALID_PENDING_TOKEN" -> 17004
                "INVALID_MESSAGE_PAYLOAD" -> 17031
                "INVALID_MFA_PENDING_CREDENTIAL" -> 17083
                "INVALID_OOB_CODE" -> 17030
                "INVALID_PASSWORD" -> 17009
                "INVALID_PHONE_NUMBER" -> 17042
                "INVALID_PROVIDER_ID" -> 17071
                "INVALID_RECIPIENT_EMAIL" -> 17033
                "INVALID_REQ_TYPE" -> 17207
                "INVALID_RECAPTCHA_ACTION" -> 17203
                "INVALID_RECAPTCHA_TOKEN" -> 17202
                "INVALID_RECAPTCHA_VERSION" -> 17206
                "INVALID_SENDER" -> 17032
                "INVALID_SESSION_INFO" -> 17046
                "INVALID_TENANT_ID" -> 17079
                "INVALID_VERIFICATION_PROOF" -> 17049
                "OPERATION_NOT_ALLOWED", "PASSWORD_LOGIN_DISABLED" -> 17006
                "MISSING_CONTINUE_URI" -> 17040
                "MISSING_CLIENT_IDENTIFIER" -> 17093
                "MISSING_CLIENT_TYPE" -> 17204
                "MISSING_CODE" -> 17043
                "MISSING_EMAIL" -> 17034
                "MISSING_MFA_PENDING_CREDENTIAL" -> 17081
                "MISSING_MFA_ENROLLMENT_ID" -> 17082
                "MISSING_PASSWORD" -> 17035
                "MISSING_PHONE_NUMBER" -> 17041
                "MISSING_RECAPTCHA_TOKEN" -> 17201
                "MISSING_RECAPTCHA_VERSION" -> 17205
                "MISSING_SESSION_INFO" -> 17045
                "MISSING_OR_INVALID_NONCE" -> 17094
                "MFA_ENROLLMENT_NOT_FOUND" -> 17084
                "NO_SUCH_PROVIDER" -> 17016
                "QUOTA_EXCEEDED" -> 17052
                "RECAPTCHA_NOT_ENABLED" -> 17200
                "SESSION_EXPIRED" -> 17051
                "REQUIRES_SECOND_FACTOR_AUTH" -> 17078
                "SECOND_FACTOR_EXISTS" -> 17087
                "SECOND_FACTOR_LIMIT_EXCEEDED" -> 17088
                "TOKEN_EXPIRED" -> 17021
                "RESET_PASSWORD_EXCEED_LIMIT", "TOO_MANY_ATTEMPTS_TRY_LATER" -> 17010
                "UNAUTHORIZED_DOMAIN" -> 17038
                "UNSUPPORTED_FIRST_FACTOR" -> 17089
                "UNSUPPORTED_PASSTHROUGH_OPERATION" -> 17095
                "UNSUPPORTED_TENANT_OPERATION" -> 17073
                "UNVERIFIED_EMAIL" -> 17086
                "USER_NOT_FOUND", "EMAIL_NOT_FOUND" -> 17011
                "USER_DISABLED" -> 17005
                "WEAK_PASSWORD" -> 17026
                "WEB_CONTEXT_ALREADY_PRESENTED" -> 17057
                "WEB_CONTEXT_CANCELED" -> 17058
                "WEB_INTERNAL_ERROR" -> 17062
                "WEB_NETWORK_REQUEST_FAILED" -> 17061
                "WEB_STORAGE_UNSUPPORTED" -> 17065
                else -> 17499
            }

            // For an unmatched code the original text is kept in the message, since the numeric
            // code alone no longer carries it. "FOO" with description "x" gives Status(17499,
            // "FOO:x"), and "FOO" alone gives Status(17499, "FOO").
            return if (code == 17499) {
                val message = if (errorDescription != null) "$errorCode:$errorDescription" else errorCode
                Status(17499, message)
            } else {
                // Matched codes carry only the description, which may be null.
                Status(code, errorDescription)
            }

        }


        /**
         * Copies each field unchanged except user, which is converted with toUserModel.
         */
        @JvmStatic
        fun toActivationRecord(deviceActivationEntity: DeviceActivationEntity): DeviceActivation {

            var user = deviceActivationEntity.user.toUserModel()

            return DeviceActivation(
                accessToken = deviceActivationEntity.accessToken,
                activeTriggers = deviceActivationEntity.activeTriggers,
                firstReportGmt = deviceActivationEntity.firstReportGmt,
                gcmServerKey = deviceActivationEntity.gcmServerKey,
                newAccount = deviceActivationEntity.newAccount,
                user = user
            )
        }


        /**
         * Produces an ANR entry in memory only; nothing is written to disk here.
         */
        @JvmStatic
        fun createAnrReport(
            reason: String,
            callstack: String
        ): CrashLogEntry {
            val report = CrashLogEntry()
            report.type = ReportType.AnrReport
            // Requires FirebaseApp to be initialised, since getInstance is used to reach the
            // application context.
            val context: Context = FirebaseApp.getInstance().applicationContext
            val packageName: String = context.packageName
            var versionName: String? = null
            // A NameNotFoundException is swallowed, so appVersion stays null rather than failing
            // report creation.
            try {
                val pInfo = context.packageManager.getPackageInfo(
                    packageName,
                    0
                )
                if (pInfo != null) {
                    versionName = pInfo.versionName
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            report.appVersion = versionName
            report.reason = reason
            report.callstack = callstack
            // Seconds, not milliseconds. A time of 1000 seconds gives the file name
            // "anr_log_1000.json", and two reports made in the same second get the same name.
            val timestamp = System.currentTimeMillis() / 1000
            report.timestamp = timestamp
            val fileName = StringBuffer()
            fileName.append("anr_log_")
            fileName.append(timestamp.toString())
            fileName.append(".json")
            report.fileName = fileName.toString()
            return report
        }

        /**
         * Builds a report of the given type from a throwable. A null throwable leaves reason and
         * callstack null.
         */
        @JvmStatic
        fun createCrashReport(
            throwable: Throwable?,
            type: ReportType
        ): CrashLogEntry {
            val report = CrashLogEntry()
            report.type = type
            val context: Context = FirebaseApp.getInstance().applicationContext
            val packageName: String = context.packageName
            var versionName: String? = null
            try {
                val pInfo = context.packageManager.getPackageInfo(
                    packageName,
                    0
                )
                if (pInfo != null) {
                    versionName = pInfo.versionName
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            report.appVersion = versionName
            // When a cause exists, the cause's toString is used instead of the outer throwable's.
            // A wrapper around an IOException therefore reports the IOException text.
            val reason = if (throwable == null) null
            else if (throwable.cause == null) throwable.toString()
            else throwable.cause.toString()
            report.reason = reason
            var callstack: String? = null
            if (throwable != null) {
                val list = JSONArray()
                // Walks the cause chain, adding every frame of every throwable to one flat JSON
                // array. The loop ends when the cause is null or when a throwable names itself as
                // its cause.
                var seenCause: Throwable? = null
                var cause: Throwable? = throwable
                while (seenCause !== cause && cause != null) {
                    for (element in cause.stackTrace) {
                        list.put(element.toString())
                    }
                    seenCause = cause
                    cause = cause.cause
                }
                callstack = list.toString()
            }
            report.callstack = callstack
            val timestamp = System.currentTimeMillis() / 1000
            report.timestamp = timestamp
            val fileName = StringBuffer()
            // These prefixes must match the ones readReportFile checks. Unknown uses "Unknown"
            // with no underscore, which readReportFile still maps back to Unknown through its else
            // branch.
            when (type) {
                ReportType.CrashReport -> fileName.append("crash_log_")
                ReportType.CrashShield -> fileName.append("shield_log_")
                ReportType.ThreadCheck -> fileName.append("thread_check_log_")
                ReportType.Unknown -> fileName.append("Unknown")
                ReportType.Analysis -> fileName.append("analysis_log_")
                ReportType.AnrReport -> fileName.append("anr_log_")
            }
            fileName.append(timestamp.toString())
            fileName.append(".json")
            report.fileName = fileName.toString()
            return report
        }

        /**
         * Sets fileName and type from the name alone, then fills the remaining fields from the
         * parsed JSON if parsing returns a result.
         */
        @JvmStatic
        fun readReportFile(file: File): CrashLogEntry {
            var report = CrashLogEntry()
            val name = file.getName()
            report.fileName = name
            // Determine type based on filename prefix
            val type = if (name.startsWith("crash_log_")) {
                ReportType.CrashReport
            } else if (name.startsWith("shield_log_")) {
                ReportType.CrashShield
            } else if (name.startsWith("thread_check_log_")) {
                ReportType.ThreadCheck
            } else if (name.startsWith("analysis_log_")) {
                ReportType.Analysis
            } else if (name.startsWith("anr_log_")) {
                ReportType.AnrReport
            } else {
                ReportType.Unknown
            }
            report.type = type

            // When the parser returns null, the entry keeps only fileName and type, with every
            // other field at its default.
            var json = ReportFileParser.parseFile(name)
            if (json != null) {
                // Missing keys give a timestamp of 0 and null strings or a null array rather than
                // throwing.
                report.timestamp = json.optLong("timestamp", 0L)
                val appVersion = json.optString("app_version", null)
                report.appVersion = appVersion
                val reason = json.optString("reason", null)
                report.reason = reason
                val callstack = json.optString("callstack", null)
                report.callstack = callstack
                val names = json.optJSONArray("feature_names")
                report.featureNames = names
            }

            return report
        }


        /**
         * Synchronized so that concurrent loads do not read and delete the file at the same time.
         * persistEvents has no such lock.
         */
        @Synchronized
        @JvmStatic
        fun loadEvents(): ChangePasswordScreen {
            val context = FirebaseApp.getInstance().applicationContext
            var persistedEvents: ChangePasswordScreen? = null
            var ois: ObjectInputStream? = null
            try {
                try {
                    // The buffered file stream is wrapped in ComposableSingletons, which is then
                    // used as an ObjectInputStream.
                    ois = ComposableSingletons(
                        BufferedInputStream(
                            context.openFileInput("AppEventsLogger.persistedevents")
                        )
                    )
                    // A stored null or an object of another class fails this cast. The failure is
                    // caught below and logged, and the method returns a fresh
                    // ChangePasswordScreen.
                    persistedEvents = ois.readObject() as ChangePasswordScreen
                } catch (e: FileNotFoundException) {
                    // Expected if no file exists.
                } catch (e: Exception) {
                    Log.w("j0.g", "Got unexpected exception while reading events: ", e)
                }
            } finally {
                // The file is deleted whether or not reading succeeded, so stored events are
                // returned only once. A second call returns an empty ChangePasswordScreen().
                IoUtils.closeQuietly(ois)
                try {
                    context.getFileStreamPath("AppEventsLogger.persistedevents")
                        .delete()
                } catch (e: Exception) {
                    Log.w("j0.g", "Got unexpected exception when removing events file: ", e)
                }
            }
            // Never returns null. A missing file, a read error or a bad cast all give a new
            // ChangePasswordScreen.
            return persistedEvents ?: ChangePasswordScreen()
        }

        /**
         * Overwrites any earlier file, since openFileOutput replaces the content. A null argument
         * is written as a null object.
         */
        @JvmStatic
        fun persistEvents(events: ChangePasswordScreen?) {
            val context = FirebaseApp.getInstance().applicationContext
            var oos: ObjectOutputStream? = null
            try {
                oos = ObjectOutputStream(
                    BufferedOutputStream(
                        context.openFileOutput(
                            "AppEventsLogger.persistedevents",
                            Context.MODE_PRIVATE
                        )
                    )
                )
                // The buffered bytes reach the file only when the stream is flushed by
                // closeQuietly in the finally block.
                oos.writeObject(events)
            } catch (e: Throwable) {
                Log.w("j0.g", "Got unexpected exception while persisting events: ", e)
                // On any failure the partial file is removed, so loadEvents finds no file instead
                // of reading a truncated stream. Errors from the delete are ignored.
                try {
                    context.getFileStreamPath("AppEventsLogger.persistedevents")
                        .delete()
                } catch (ex: Exception) {
                }
            } finally {
                // Runs after both success and failure. A null stream, from a failed open, is
                // passed as is.
                IoUtils.closeQuietly(oos)
            }
        }

        /**
         * Compares curArray from start to start + len - 1 with list, using equals. A length
         * mismatch returns false before any element is read. For [a, b, c] with start 1 and len 2,
         * it matches only [b, c]. A range past the array end throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun <T> matchesList(curArray: Array<T?>, start: Int, len: Int, list: List<T?>): Boolean {
            if (len != list.size) {
                return false
            }
            for (i in 0 until len) {
                if (curArray[start + i] != list[i]) {
                    return false
                }
            }
            return true
        }

        /**
         * Formats the slice like a collection's toString. For example ["a", null] prints "[a,
         * null]".
         */
        @JvmStatic
        fun <T> arrayToString(
            curArray: Array<T?>, start: Int, len: Int,
            col: Collection<*>?
        ): String {
            // Capacity is only a starting size. The builder grows if elements print longer than
            // about three characters each.
            val sb = StringBuilder(len * 3 + 2)
            sb.append("[")
            for (i in 0 until len) {
                if (i > 0) {
                    sb.append(", ")
                }
                val element = curArray[start + i]
                // Identity, not equality, detects an element that is the collection itself.
                // Printing a placeholder avoids formatting it recursively.
                if (element === col) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(element)
                }
            }
            sb.append("]")
            return sb.toString()
        }


        /**
         * Closes component the way try-with-resources does. With no earlier throwable, an
         * exception from close propagates. With one, the close failure is attached as suppressed
         * so the original stays the primary error. A null component does nothing.
         */
        @JvmStatic
        fun closeWithSuppressed(component: Closeable?, thrown: Throwable?) {
            if (component == null) {
                // nop
            } else if (thrown == null) {
                component.close();
            } else {
                try {
                    component.close();
                } catch (suppressed: Throwable) {
                    thrown.addSuppressed(suppressed);
                }
            }
        }

        /**
         * Throws NullPointerException for null and does nothing otherwise. Only the message
         * differs from checkProvidesNotNull.
         */
        @JvmStatic
        fun checkReturnNotNull(nullableObject: Any?) {
            if (nullableObject == null) {
                throw NullPointerException(
                    "Cannot return null from a non-@Nullable component method"
                );
            }
        }

        @JvmStatic
        fun checkProvidesNotNull(nullableObject: Any?) {
            if (nullableObject == null) {
                throw NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method"
                );
            }
        }


        /**
         * Clears indices from start up to end - 1. When start >= end nothing changes.
         */
        @JvmStatic
        fun nullifyRange(start: Int, end: Int, array: Array<Any?>) {
            for (i in start until end) {
                array[i] = null
            }
        }

        /**
         * Recurses through managers until it reaches a GeneratedComponent, then casts it to
         * contract. The cast throws ClassCastException if that component does not implement
         * contract. A null holder fails at the !! with NullPointerException before the
         * IllegalStateException is built.
         */
        @JvmStatic
        fun <T> unwrapComponent(componentHolder: Any?, contract: Class<T>): T {
            if (componentHolder is GeneratedComponent) {
                return contract.cast( componentHolder)
            }

            if (componentHolder is GeneratedComponentManager<*>) {
                return unwrapComponent( componentHolder.generatedComponent(), contract)
            }

            throw IllegalStateException(
                "Given component holder " +  componentHolder!!.javaClass + " does not implement " +  GeneratedComponent::class.java + " or " +  GeneratedComponentManager::class.java
            )
        }

        /**
         * offset receives the density, the viewport extent along the scroll axis minus both
         * content paddings, and the item size. For a vertical list of height 1000, paddings 20 and
         * 30 give 950. With size 100, a centering offset of (950 - 100) / 2 = 425 and item.offset
         * 500, the result is 75.
         */
        @JvmStatic
        fun getItemOffset(
            density: Density,
            layoutInfo: LazyListLayoutInfo,
            item: LazyListItemInfo,
            offset: (Density, Float, Float) -> Float
        ): Float {
            val start = offset.invoke(
                density,
                (if (layoutInfo.orientation == Orientation.Vertical) {
                    layoutInfo.viewportSize.height - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding
                } else {
                    layoutInfo.viewportSize.width - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding
                }).toFloat(),
                item.size.toFloat()
            )

            // The result is item.offset less the offset computed from the viewport extent and item
            // size.
            return item.offset - start
        }

    }

}
