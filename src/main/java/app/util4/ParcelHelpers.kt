/*
 * Groups standalone helpers around three main jobs: writing tagged fields into a Parcel,
 * converting between stored lock entities and domain lock rules, and integer rounding and duration
 * encoding arithmetic. Every Parcel writer starts a field with an int header that holds the field
 * id in the low 16 bits. Fixed-size writers put the byte size in the upper 16 bits. Variable-size
 * writers go through beginSizedField, write their payload, then call endSizedField, which patches
 * in the real length. The lock conversions serialize rule parameters to JSON with Moshi and back,
 * and the remaining helpers cover errors, URIs, input fields and a sign-in request bundle.
 */
@file:JvmName("ParcelHelpers")

package app.util4

import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.widget.EditText
import app.data.entity.LockEntity
import app.data4.LockModeMapping
import app.lock.model.ErrorCode
import app.model.BreakProcess
import app.model.ImmediateLock
import app.model.Lock
import app.model.ScheduledLock
import com.squareup.moshi.Moshi
import com.fenvarex.appdetox.qualitytime.core.model.ImmediateLockParameter
import com.fenvarex.appdetox.qualitytime.core.model.ImmediateLockParameterJsonAdapter
import com.fenvarex.appdetox.qualitytime.core.model.ScheduledLockParameter
import com.fenvarex.appdetox.qualitytime.core.model.ScheduledLockParameterJsonAdapter
import java.io.PrintWriter
import java.io.StringWriter
import java.math.RoundingMode
import java.time.DayOfWeek
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Writes a list as one sized field: the element count, then a per-element int slot followed by
 * that element's own Parcelable data, with each element written using flags 0. A null list writes
 * nothing unless isMandatory is set, in which case only a zero-size header is written so readers
 * see the field as present but empty.
 */
fun writeParcelableList(parcel: Parcel, fieldId: Int, parcelables: MutableList<out Parcelable?>?, isMandatory: Boolean)
{
    if (parcelables == null) {
        if (isMandatory) {
            writeFieldHeader(parcel, fieldId, 0)
        }
        return
    }
    val sizePos = beginSizedField(fieldId, parcel)
    val size = parcelables.size
    parcel.writeInt(size)
    var i = 0
    while (i < size) {
        val element = parcelables[i]
        when (val safeElement = element) {
            null -> {
                // A null element takes a single int 0 and no payload, so the count written above
                // still matches the number of slots.
                parcel.writeInt(0)
                i++
            }
            else -> {
                // Each element is prefixed with a presence flag, then its length is patched in after writing
                val lengthPos = parcel.dataPosition()
                parcel.writeInt(1)
                val start = parcel.dataPosition()
                safeElement.writeToParcel(parcel, 0)
                val end = parcel.dataPosition()
                // Jumping back to the slot and then returning to end keeps the next element
                // starting right after this element's data.
                parcel.setDataPosition(lengthPos)
                parcel.writeInt(end - start)
                parcel.setDataPosition(end)
                i++
            }
        }
    }
    // The same sizePos must be passed back so the outer field's placeholder length is patched over
    // the whole list, count included.
    endSizedField(sizePos, parcel)
}

/**
 * Builds a fresh Bundle on each call, keyed by the Google ID library's bundle key strings; entries
 * put with null are still present as keys mapped to null.
 */
fun createGoogleIdRequestBundle(): Bundle
{
    val bundle = Bundle().apply {
        this.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID",
                "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        this.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null)
        this.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false)
        this.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
        this.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null)
        this.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false)
        this.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", true)
    }
    return bundle
}

/**
 * The size occupies bits 16 and up, so fieldId must fit in 16 bits or it bleeds into the size; for
 * example, fieldId 3 with size 4 gives the header 0x00040003.
 */
fun writeFieldHeader(parcel: Parcel, fieldId: Int, size: Int)
{
    val headerSize = size shl 16
    val header = fieldId or headerSize
    parcel.writeInt(header)
}

// Writes a header with a placeholder length and returns the position where the field data starts
fun beginSizedField(fieldId: Int, parcel: Parcel): Int
{
    // -0x10000 sets all upper 16 bits, marking that the real length follows in the next int
    // instead of in the header.
    val header: Int = fieldId or -0x10000
    parcel.writeInt(header)
    parcel.writeInt(0)
    // The returned position is just past the placeholder int; endSizedField relies on the
    // placeholder sitting exactly 4 bytes before it.
    return parcel.dataPosition()
}

// Patches the placeholder length written by beginSizedField
fun endSizedField(startPos: Int, parcel: Parcel) {
    // Example: header at 100, placeholder at 104, startPos 108; after 20 payload bytes the
    // position is 128, so 20 is written at 104 and the position is restored to 128 for the next
    // field.
    val position = parcel.dataPosition()
    parcel.setDataPosition(startPos - 4)
    val length = position - startPos
    parcel.writeInt(length)
    parcel.setDataPosition(position)
}

fun Throwable.addSuppressed(exception: Throwable)
{
    // Suppressing an exception into itself is rejected by Throwable.addSuppressed, so that case is
    // skipped silently.
    if (this !== exception) {
        val sdkInt: Int? = android.os.Build.VERSION.SDK_INT
        if (sdkInt != null && sdkInt < 19) {
            // On these older levels the method is looked up reflectively, and if it is not found
            // the exception is simply not recorded.
            val addSuppressedMethod = runCatching { Throwable::class.java.getMethod("addSuppressed", Throwable::class.java) }.getOrNull()
            if (addSuppressedMethod != null) {
                addSuppressedMethod.invoke(this, exception)
            }
        }
        else {
            (this as java.lang.Throwable).addSuppressed(exception)
        }
    }
}

/**
 * Enum valueOf is case sensitive and throws for any unknown name; every such failure is mapped to
 * GENERAL_UNKNOWN_ERROR instead of propagating.
 */
fun parseErrorCode(name: String): ErrorCode
{
    val resultExceptionOrProduct = runCatching { ErrorCode.valueOf(name) }
    val exceptionOrNull = resultExceptionOrProduct.exceptionOrNull()
    val exceptionOrNullIsNull = (exceptionOrNull == null)
    if (!exceptionOrNullIsNull) {
        return ErrorCode.GENERAL_UNKNOWN_ERROR
    }
    return resultExceptionOrProduct.getOrNull() as ErrorCode
}

/**
 * Divides and rounds the truncated quotient by the given RoundingMode, moving it at most one step
 * away from zero; divisor 0 throws.
 */
fun Int.divideRounded(divisor: Int, mode: RoundingMode): Int
{
    when {
        divisor == 0 -> throw ArithmeticException("/ by zero")
        else -> {
            val div = this / divisor
            val rem = this - divisor * div
            val shouldIncrement = if (rem == 0) {
                // An exact division returns at once, so even UNNECESSARY succeeds when there is no
                // remainder.
                return div
            }
            else {
                // -1 when the exact quotient is negative, 1 otherwise
                val signum: Int = 1 or (this xor divisor shr 31)
                when(mode) {
                    RoundingMode.UNNECESSARY -> {
                        val isZero = (rem == 0)
                        if (!isZero) {
                            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                        }
                        false
                    }
                    RoundingMode.DOWN -> false
                    RoundingMode.UP -> true
                    RoundingMode.CEILING -> signum > 0
                    RoundingMode.FLOOR -> signum < 0
                    RoundingMode.HALF_EVEN,
                    RoundingMode.HALF_DOWN,
                    RoundingMode.HALF_UP -> {
                        val absRem = abs(rem)
                        // This is twice the remainder minus the divisor in absolute terms: zero
                        // means an exact half, positive means past the half.
                        val absRem2 = absRem - (abs(divisor) - absRem)
                        when {
                            // Example 7 / -2 with HALF_UP: div is -3, rem is 1, absRem2 is 1 - (2
                            // - 1) = 0, a tie, so the quotient is incremented.
                            absRem2 == 0 -> mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && ((div and 1) != 0)
                            else -> absRem2 > 0
                        }
                    }
                    else -> throw AssertionError()
                }
            }
            val sign = if (shouldIncrement) {
                // The step is -1 when this and divisor differ in sign, so in the example -3
                // becomes -4, the half rounded away from zero.
                1 or (this xor divisor shr 31)
            }
            else {
                0
            }
            return div + sign
        }
    }
}

// Raw duration value for a millisecond count
fun encodeRangeValue(storage: Long): Long
{
    // Bit 0 set to 1 tags the value as milliseconds; the count must fit in 62 bits or the shift
    // loses its top bit.
    val shifted = (storage shl 1) + 1L
    return shifted
}

// Raw duration value for a nanosecond count
fun encodeSmallValue(storage: Long): Long
{
    // Bit 0 left as 0 tags the value as nanoseconds.
    val shifted = storage shl 1
    return shifted
}

fun EditText.hasInputType(): Boolean
{
    // An inputType of 0 is InputType.TYPE_NULL, so this is false only for fields with no input
    // type at all.
    val inputType = this.inputType
    return inputType != 0
}

fun Uri?.isMediaContentUri(): Boolean
{
    val scheme = this?.scheme
    val itScheme = (scheme == "content")
    when(itScheme) {
        false -> return false
        else -> {
            val authority = this?.authority
            val itAuthority = (authority == "media")
            val result = if (itAuthority) {
                itScheme
            }
            else {
                false
            }
            return result
        }
    }
}

/**
 * Computes the base-2 logarithm of a positive Int under the given RoundingMode; zero and negatives
 * throw IllegalArgumentException.
 */
fun Int.log2Rounded(mode: RoundingMode): Int
{
    val label1: Int
    when {
        this > 0 -> {
            when(mode) {
                RoundingMode.UNNECESSARY -> {
                    // x and x - 1 share no set bits only when x is a power of two, the one case
                    // where the logarithm is exact.
                    val hasNoBits = ((this - 1) and this) == 0
                    when {
                        hasNoBits -> {
                            label1 = 31 - Integer.numberOfLeadingZeros(this)
                        }
                        else -> {
                            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                        }
                    }
                }
                RoundingMode.DOWN,
                RoundingMode.FLOOR -> {
                    // Floor is the index of the highest set bit; for 5, numberOfLeadingZeros is
                    // 29, giving 2.
                    label1 = 31 - Integer.numberOfLeadingZeros(this)
                }
                RoundingMode.UP,
                RoundingMode.CEILING -> {
                    // Using x - 1 makes exact powers stay put while others round up; for 5, nlz(4)
                    // is 29, giving 3, and for 4, nlz(3) is 30, giving 2.
                    label1 = 32 - Integer.numberOfLeadingZeros(this - 1)
                }
                RoundingMode.HALF_DOWN,
                RoundingMode.HALF_UP,
                RoundingMode.HALF_EVEN -> {
                    val v = this
                    val leadingZeros = Integer.numberOfLeadingZeros(v)
                    // Compares against the square root of two scaled to the same power of two
                    val sqrt2Threshold: Int = -1257966797 ushr leadingZeros
                    val difference: Int = sqrt2Threshold - v
                    // The sign bit of the difference is 1 only when v is above the threshold,
                    // adding one to the floor result.
                    val halfToFloor = difference ushr 31
                    label1 = 31 - leadingZeros + halfToFloor
                }
                else -> throw AssertionError()
            }
            return label1
        }
        else -> throw IllegalArgumentException("x (${this}) must be > 0")
    }
}

// Maps the error code to its string resource id
fun ErrorCode.getErrorMessageResId(): Int
{
    // Several ordinals share one resource id, so different ErrorCode constants can show the same
    // message.
    val label1: Int
    // This mapping is keyed by ordinal, so reordering or inserting ErrorCode constants changes
    // which message is shown. Ordinals above 35 throw.
    when(this.ordinal) {
        0 -> label1 = 2131951877
        1, 14 -> label1 = 2131952283
        2 -> label1 = 2131952287
        3 -> label1 = 2131952285
        4, 35 -> label1 = 2131952286
        5 -> label1 = 2131952288
        6, 34 -> label1 = 2131952284
        7 -> label1 = 2131952292
        8 -> label1 = 2131952293
        9 -> label1 = 2131952279
        10, 15, 16, 18, 19, 20, 22, 23, 24, 25, 26, 27, 28, 29, 32 -> label1 = 2131952282
        11 -> label1 = 2131952280
        12 -> label1 = 2131952291
        13 -> label1 = 2131952289
        17 -> label1 = 2131952281
        21 -> label1 = 2131952290
        30, 31 -> label1 = 2131952277
        33 -> label1 = 2131951808
        else -> {
            throw NoWhenBranchMatchedException()
        }
    }
    return label1
}

/**
 * Turns a stored lock entity into a domain rule, choosing the rule kind by looking up the entity
 * type's ordinal in LockModeMapping's switch map; a null type gives -1 and throws
 * IllegalStateException.
 */
fun LockEntity.toDomainLockRule(moshi: Moshi): BreakProcess
{
    val type = this.type
    val index = type?.ordinal?.let { LockModeMapping.`$SwitchMap$lock$LockMode`[it] } ?: -1
    if (index == -1) {
        throw IllegalStateException()
    }
    val label1: BreakProcess
    when(index) {
        1 -> {
            val arguments = this.arguments
            val profile = this.profile
            val lastManualExitTimestamp = this.lastManualExitTimestamp
            val lockId = this.id
            val type1 = this.type
            val name = this.name
            val enabled = this.enabled
            // The Lock keeps the raw arguments string as stored, alongside the parsed parameters
            // passed to the rule.
            val args = Lock(lockId, type1, name, arguments, enabled, profile, lastManualExitTimestamp)
            val expression = if (arguments != null) {
                // A null arguments string or a JSON null both fall back to a value of 0.
                val json = ImmediateLockParameterJsonAdapter(moshi).fromJson(arguments)
                json?.value ?: 0L
            }
            else {
                0L
            }
            label1 = ImmediateLock(args, expression)
        }
        2 -> {
            val arguments = this.arguments
            var json: ScheduledLockParameter? = null
            if (arguments != null) {
                json = ScheduledLockParameterJsonAdapter(moshi).fromJson(arguments)
            }
            val profile = this.profile
            val lastManualExitTimestamp = this.lastManualExitTimestamp
            val lockId = this.id
            val type1 = this.type
            val name = this.name
            val enabled = this.enabled
            val args = Lock(lockId, type1, name, arguments, enabled, profile, lastManualExitTimestamp)
            val parameter = json!!
            // Day names go through DayOfWeek.valueOf, so any name that is not an exact constant
            // name such as MONDAY throws IllegalArgumentException.
            val days = parameter.days.map { DayOfWeek.valueOf(it) }
            val startTime = parameter.startTime
            val endTime = parameter.endTime
            label1 = ScheduledLock(args, startTime, endTime, days)
        }
        else -> throw NoWhenBranchMatchedException()
    }
    return label1
}

/**
 * Converts a domain rule back into an entity, re-serializing its parameters so the stored
 * arguments JSON always reflects the rule's current fields rather than the Lock's old arguments.
 */
fun BreakProcess.toLockEntity(moshi: Moshi): LockEntity
{
    val label1: LockEntity
    when(this) {
        is ImmediateLock -> {
            val parameter = ImmediateLockParameter(this.value)
            val adapter = moshi.adapter<ImmediateLockParameter>(ImmediateLockParameter::class.java)
            val json = adapter.toJson(parameter)
            val lock = this.lock.copy(arguments = json)
            val arguments = lock.arguments
            val enabled = lock.enabled
            val lockId = lock.id
            // The local names here do not match their values; the arguments passed to LockEntity
            // are, in order, id, type, name, arguments, enabled, profile and
            // lastManualExitTimestamp.
            val profile = lock.type
            val lockEntity = lock.name
            val domain = lock.profile
            val linkedProfileId = lock.lastManualExitTimestamp
            label1 = LockEntity(lockId, profile, lockEntity, arguments, enabled, domain, linkedProfileId)
        }
        is ScheduledLock -> {
            val daysOfWeek = this.daysOfWeek
            val days = daysOfWeek.map { (it as DayOfWeek).name }
            val startTime = this.startTime
            val endTime = this.endTime
            val parameter = ScheduledLockParameter(startTime, endTime, days)
            val adapter = moshi.adapter<ScheduledLockParameter>(ScheduledLockParameter::class.java)
            val json = adapter.toJson(parameter)
            val lock = this.lock.copy(arguments = json)
            val arguments = lock.arguments
            val enabled = lock.enabled
            val lockId = lock.id
            val profile = lock.type
            val lockEntity = lock.name
            val domain = lock.profile
            val linkedProfileId = lock.lastManualExitTimestamp
            label1 = LockEntity(lockId, profile, lockEntity, arguments, enabled, domain, linkedProfileId)
        }
        else -> {
            // Any BreakProcess other than the two handled kinds cannot be stored and throws
            // IllegalStateException.
            throw IllegalStateException()
        }
    }
    return label1
}

fun Throwable.stackTraceToString(): String
{
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    printStackTrace(printWriter)
    // The flush pushes anything buffered in the PrintWriter into the StringWriter before its text
    // is read.
    printWriter.flush()
    val string = stringWriter.toString()
    return string
}

// Raw duration value for an int amount of the given unit
fun Int.durationOfInt(unit: DurationUnit): Long
{
    when {
        // Units above seconds are sent to the Long path, which can fall back to milliseconds when
        // the nanosecond count is out of range.
        unit > DurationUnit.SECONDS -> {
            val straLong4 = this.toLong()
            val straLong3 = straLong4.durationOfLong(unit)
            return straLong3
        }
        else -> {
            // An Int count of seconds or smaller is at most about 2.15e18 nanoseconds, and
            // doubling that in encodeSmallValue stays below Long.MAX_VALUE, so no range check is
            // needed.
            val nanos = DurationUnit.NANOSECONDS.toTimeUnit().convert(this.toLong(), unit.toTimeUnit())
            val straLong2 = encodeSmallValue(nanos)
            return straLong2
        }
    }
}

// Raw duration value for a long amount of the given unit; values beyond the nanosecond range are stored in milliseconds
fun Long.durationOfLong(unit: DurationUnit): Long
{
    val nanoUnit = DurationUnit.NANOSECONDS
    // maxInUnit is the nanosecond bound expressed in the caller's unit, so the range test is done
    // without converting, and so without overflow.
    val maxInUnit = unit.toTimeUnit().convert(4611686018426999999L, nanoUnit.toTimeUnit())
    if (-maxInUnit <= this && this <= maxInUnit) {
        val nanos = nanoUnit.toTimeUnit().convert(this, unit.toTimeUnit())
        // Example: 3 milliseconds is in range, converts to 3,000,000 ns and is encoded as
        // 6,000,000.
        return encodeSmallValue(nanos)
    }
    val millisUnit = DurationUnit.MILLISECONDS
    val millis = millisUnit.toTimeUnit().convert(this, unit.toTimeUnit())
    // The millisecond count is clamped so that encodeRangeValue's shift cannot overflow.
    val clamped = millis.coerceIn(-4611686018427387903L, 4611686018427387903L)
    return encodeRangeValue(clamped)
}

fun writeBooleanField(parcel: Parcel, fieldId: Int, value: Boolean?)
{
    // A null value writes nothing at all, not even a header; the size 4 in the header means no
    // separate length int follows.
    if (value != null) {
        writeFieldHeader(parcel, fieldId, 4)
        val intValue = if (value) 1 else 0
        parcel.writeInt(intValue)
    }
}

fun writeBundleField(parcel: Parcel, fieldId: Int, bundle: Bundle?, writeNullIfUnset: Boolean)
{
    // A null bundle writes nothing unless writeNullIfUnset is set, in which case a zero-size
    // header marks the field as present and null.
    if (bundle == null) {
        if (writeNullIfUnset) {
            writeFieldHeader(parcel, fieldId, 0)
        }
        return
    }
    val fieldStart = beginSizedField(fieldId, parcel)
    parcel.writeBundle(bundle)
    endSizedField(fieldStart, parcel)
}

fun writeByteArrayField(parcel: Parcel, fieldId: Int, value: ByteArray?, writeIfNull: Boolean)
{
    // Same null handling as the other nullable sized writers: an empty header only when
    // writeIfNull is set.
    if (value == null) {
        if (writeIfNull) {
            writeFieldHeader(parcel, fieldId, 0)
        }
        return
    }
    val header = beginSizedField(fieldId, parcel)
    parcel.writeByteArray(value)
    endSizedField(header, parcel)
}

fun writeDoubleField(parcel: Parcel, fieldId: Int, value: Double?)
{
    // The fixed size 8 in the header covers the double, so a null value simply omits the field.
    if (value != null) {
        writeFieldHeader(parcel, fieldId, 8)
        parcel.writeDouble(value)
    }
}

fun writeBinderField(parcel: Parcel, fieldId: Int, value: IBinder?)
{
    // A null binder always omits the field; there is no option to write an empty header.
    if (value != null) {
        val bundleStartPos = beginSizedField(fieldId, parcel)
        parcel.writeStrongBinder(value)
        endSizedField(bundleStartPos, parcel)
    }
}

fun writeIntArrayField(parcel: Parcel, fieldId: Int, value: IntArray?, writeNullIfUnset: Boolean)
{
    // The int array is written as a sized field; a null array writes an empty header only when
    // writeNullIfUnset is set.
    if (value == null) {
        if (writeNullIfUnset) {
            writeFieldHeader(parcel, fieldId, 0)
        }
        return
    }
    val fieldStart = beginSizedField(fieldId, parcel)
    parcel.writeIntArray(value)
    endSizedField(fieldStart, parcel)
}

fun writeIntegerField(parcel: Parcel, fieldId: Int, value: Int?)
{
    // A null value omits the field; otherwise the header's size 4 covers the single int that
    // follows.
    if (value != null) {
        writeFieldHeader(parcel, fieldId, 4)
        parcel.writeInt(value)
    }
}

fun writeLongField(parcel: Parcel, fieldId: Int, value: Long?)
{
    // A null value omits the field; otherwise the header's size 8 covers the single long that
    // follows.
    if (value != null) {
        writeFieldHeader(parcel, fieldId, 8)
        parcel.writeLong(value)
    }
}

fun writeParcelableField(parcel: Parcel, fieldId: Int, value: Parcelable?, parcelableFlags: Int, writeNullIfUnset: Boolean)
{
    if (value == null) {
        if (writeNullIfUnset) {
            writeFieldHeader(parcel, fieldId, 0)
        }
        return
    }
    // The parcelable writes its own data with the caller's flags, inside a sized field.
    val header = beginSizedField(fieldId, parcel)
    value.writeToParcel(parcel, parcelableFlags)
    endSizedField(header, parcel)
}

fun writeStringField(parcel: Parcel, fieldId: Int, stringValue: String?, writeNullIfUnset: Boolean)
{
    // A null string writes a zero-size header only when writeNullIfUnset is set; otherwise nothing
    // is written.
    if (stringValue == null) {
        if (writeNullIfUnset) {
            writeFieldHeader(parcel, fieldId, 0)
        }
        return
    }
    val start = beginSizedField(fieldId, parcel)
    parcel.writeString(stringValue)
    endSizedField(start, parcel)
}

fun writeStringListField(parcel: Parcel, fieldId: Int, value: List<String>?)
{
    // A null list always omits the field, with no empty-header option.
    if (value == null) {
        return
    }
    val bundleSizePos: Int = beginSizedField(fieldId, parcel)
    parcel.writeStringList(value)
    endSizedField(bundleSizePos, parcel)
}

/**
 * Follows the same layout as writeParcelableList, but it takes an array, passes the caller's flags
 * to each element, and a null array always omits the field.
 */
fun writeParcelableArrayField(parcel: Parcel, fieldId: Int, value: Array<out Parcelable?>?, parcelableFlags: Int)
{
    if (value == null) {
        return
    }
    val header = beginSizedField(fieldId, parcel)
    val length = value.size
    parcel.writeInt(length)
    var index = 0
    while (index < length) {
        val parcelable = value[index]
        when (val safeParcelable = parcelable) {
            null -> {
                parcel.writeInt(0)
                index++
            }
            else -> {
                val lengthPos = parcel.dataPosition()
                parcel.writeInt(1)
                val start = parcel.dataPosition()
                safeParcelable.writeToParcel(parcel, parcelableFlags)
                val end = parcel.dataPosition()
                parcel.setDataPosition(lengthPos)
                // The slot before each element's data is overwritten with that element's byte
                // length once the data is written.
                parcel.writeInt(end - start)
                parcel.setDataPosition(end)
                index++
            }
        }
    }
    endSizedField(header, parcel)
}
