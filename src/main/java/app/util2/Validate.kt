/*
 * Collects static helpers: argument checks that throw jsoup's ValidationException, a StringBuilder
 * append rule, a Coil request for an app's icon, a jsoup connection builder and Glide image-header
 * probing. The header probes share one pattern. Each parser reads from the same start position,
 * the stream is reset or the buffer rewound after every attempt, and the first known answer wins.
 * The abstract members only declare a contract, and no companion helper calls them, so the helpers
 * work without an instance.
 */
package app.util2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.data4.AppInfo
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.util.ByteBufferUtil
import com.google.common.collect.ImmutableSet
import com.google.common.collect.Ordering
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntity
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.util.Comparator
import java.util.SortedSet
import org.jsoup.helper.HttpConnection
import org.jsoup.helper.ValidationException
import coil.request.ImageRequest

abstract class Validate {
    abstract fun onNestedPreFling(target: View, velocityY: Float): Boolean
    abstract fun setMargins(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)
    abstract fun getMarginStart(params: ViewGroup.MarginLayoutParams): Int
    abstract fun getScale(index: Int): Float
    abstract fun getMaxHeight(): Int
    abstract fun getMinHeight(): Int
    abstract fun getPaddingStart(): Int
    abstract fun getPaddingEnd(): Int
    abstract fun getViewOffset(view: View): Int
    abstract fun getLayoutOffset(layout: CoordinatorLayout): Int
    abstract fun getCollapsedHeight(): Int
    abstract fun isFlinging(velocityY: Float): Boolean
    abstract fun isDependentView(view: View): Boolean
    abstract fun onNestedFling(velocityX: Float, velocityY: Float): Boolean

    companion object {
        /**
         * Rejects only null and zero-length strings, so a string of spaces passes. The name goes
         * into the message, so requireNotEmpty(null, "url") reports the 'url' parameter.
         */
        fun requireNotEmpty(s: String?, name: String) {
            if (s == null || s.length == 0) {
                throw ValidationException("The '$name' parameter must not be empty.")
            }
        }


        fun requireNonNull(obj: Any?) {
            if (obj == null) {
                throw ValidationException("Object must not be null")
            }
        }


        /**
         * The message argument is used as the parameter name inside a fixed sentence, not as the
         * whole message.
         */
        fun <T> requireNonNullWithMessage(obj: T?, message: String) {
            if (obj == null) {
                throw ValidationException("The parameter '$message' must not be null.")
            }
        }


        /**
         * A transform, when given, decides the text. Null and CharSequence values are appended as
         * CharSequence, and StringBuilder writes null as the text null. A Char is appended as one
         * character, and anything else goes in through toString.
         */
        fun <T> appendTo(builder: StringBuilder, part: T, transform: ((T) -> CharSequence)?) {
            if (transform != null) {
                builder.append(transform.invoke(part))
            } else if (part == null || part is CharSequence) {
                builder.append(part as CharSequence?)
            } else if (part is Char) {
                builder.append(part)
            } else {
                builder.append(part.toString())
            }
        }


        @JvmStatic
        fun buildAppIconRequest(context: Context, packageName: String?): ImageRequest {
            // Looks up the app's icon resource id. A null package name, or any failure in the
            // lookup such as an uninstalled package, leaves uri null. An app without an icon
            // reports id 0, giving a uri ending in /0.
            val uri = packageName?.let { pkg ->
                runCatching { context.packageManager.getApplicationInfo(pkg, 0).icon }
                    .getOrNull()
                    ?.let { iconRes ->
                        "android.resource://$pkg/$iconRes"
                    }
            }
            // The same resource id serves as the placeholder while loading and as the error image
            // when the uri is null or cannot be loaded.
            val builder = ImageRequest.Builder(context).apply {
                data(uri)
                placeholder(2131165422)
                error(2131165422)
            }
            return builder.build()
        }

        /**
         * Arguments are positional, so the order state, package name, timestamp, class name must
         * match the AppInfo constructor.
         */
        fun toAppInfo(entity: AppInfoEntity): AppInfo {
            return AppInfo(entity.state, entity.packageName, entity.timestamp, entity.className)
        }

        /**
         * Returns the same connection whose request received the URL. An empty string fails with
         * ValidationException. Text that URL cannot parse becomes an IllegalArgumentException that
         * keeps the original cause.
         */
        fun connect(url: String): HttpConnection {
            val fire = HttpConnection()
            val con = fire.request()
            requireNotEmpty(url, "url")
            try {
                con.url(URL(url))
            } catch (e: MalformedURLException) {
                throw IllegalArgumentException(
                    "The supplied URL, '$url', is malformed. Make sure it is an absolute URL, and starts with 'http://' or 'https://'. See https://jsoup.org/cookbook/extracting-data/working-with-urls",
                    e
                )
            }
            return fire
        }

        /**
         * Asks each parser in list order for the EXIF orientation and returns the first answer
         * other than -1. A null stream, an empty list or all parsers answering -1 gives -1. With
         * parsers answering -1 and then 6, the stream is reset after the first and 6 is returned.
         */
        fun getOrientation(
            parsers: ArrayList<ImageHeaderParser>,
            `is`: InputStream?,
            byteArrayPool: ArrayPool
        ): Int {
            if (`is` == null) {
                return -1
            } else {
                // reset only works on a stream that supports mark, so any other stream is wrapped
                // in Glide's recyclable buffered stream, backed by the array pool.
                val toRestore: InputStream = if (`is`.markSupported()) {
                    `is`
                } else {
                    RecyclableBufferedInputStream(`is`, byteArrayPool)
                }
                // Every parser reads from the same mark, so the stream is reset after each attempt.
                toRestore.mark(5242880)
                var index = 0
                val count = parsers.size

                var orientation: Int
                while (true) {
                    if (index < count) {
                        val parser = parsers[index]

                        // reset sits in finally, so a parser that throws still leaves the stream
                        // at the mark before the exception propagates.
                        try {
                            orientation = parser.getOrientation(toRestore, byteArrayPool)
                        } finally {
                            toRestore.reset()
                        }

                        if (orientation == -1) {
                            ++index
                            continue
                        }
                    } else {
                        orientation = -1
                    }

                    return orientation
                }
            }
        }

        /**
         * Builds the console address from both ids, with the android: prefix in front of the app
         * id.
         */
        fun firebasePerformanceUrl(projectId: String, appId: String) = "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"

        /**
         * Uses the same probing as getOrientation, but for the image type. The first parser
         * returning something other than UNKNOWN decides, and null input or no match gives
         * UNKNOWN.
         */
        fun getImageType(
            parsers: List<ImageHeaderParser>,
            `is`: InputStream?,
            byteArrayPool: ArrayPool
        ): ImageType {
            if (`is` == null) {
                return ImageType.UNKNOWN
            } else {
                val toRestore: InputStream = if (`is`.markSupported()) {
                    `is`
                } else {
                    RecyclableBufferedInputStream(`is`, byteArrayPool)
                }
                // Every parser reads from the same mark, so the stream is reset after each attempt.
                toRestore.mark(5242880)
                var index = 0
                val count = parsers.size

                var parser: ImageHeaderParser
                var type: ImageType
                while (true) {
                    if (index < count) {
                        parser = parsers[index]

                        try {
                            type = parser.getType(toRestore)
                        } finally {
                            toRestore.reset()
                        }

                        if (type == ImageType.UNKNOWN) {
                            ++index
                            continue
                        }
                    } else {
                        type = ImageType.UNKNOWN
                    }

                    return type
                }
            }
        }

        /**
         * This buffer variant needs no mark, because ByteBufferUtil.rewind moves the position back
         * to zero after each parser, even one that throws.
         */
        fun getImageType(parsers: List<ImageHeaderParser>, buffer: ByteBuffer?): ImageType {
            if (buffer == null) {
                return ImageType.UNKNOWN
            } else {
                var index = 0
                val count = parsers.size

                var parser: ImageHeaderParser
                var type: ImageType
                while (true) {
                    if (index < count) {
                        parser = parsers[index]

                        try {
                            type = parser.getType(buffer)
                        } finally {
                            ByteBufferUtil.rewind(buffer)
                        }

                        if (type == ImageType.UNKNOWN) {
                            ++index
                            continue
                        }
                    } else {
                        type = ImageType.UNKNOWN
                    }

                    return type
                }
            }
        }

        /**
         * Tells whether iterable is already ordered by comparator, using equals on the two
         * comparators. A sorted set is matched against its own comparator, or against natural
         * ordering when it has none, so a TreeSet without a comparator matches Ordering.natural().
         * Of other iterables only ComparatorIterable is checked, and the rest give false.
         */
        fun isComparatorCompatible(iterable: Iterable<*>, comparator: Comparator<*>): Boolean {
            if (iterable is SortedSet<*>) {
                var setComparator: Comparator<*>? = iterable.comparator()
                if (setComparator == null) {
                    // A sorted set without a comparator uses natural ordering.
                    setComparator = Ordering.natural<Comparable<Any>>()
                }
                return comparator == setComparator
            } else {
                if (iterable !is ComparatorIterable<*>) {
                    return false
                }
                return comparator == (iterable as ComparatorSortedCollection<*>).comparator
            }
        }

        /**
         * More than one bound value fails the check, an empty set yields true and a single value
         * is returned as is. The set built here is empty, so the result is true.
         */
        @JvmStatic
        fun isFragmentContextFixDisabled(context: Context): Boolean {
            val flags: Set<Boolean> = ImmutableSet.of()
            check(flags.size <= 1) { "Cannot bind the flag @DisableFragmentGetContextFix more than once." }
            return if (flags.isEmpty()) {
                true
            } else {
                flags.iterator().next()
            }
        }
        /**
         * Throws the caller's message unchanged when the condition is false.
         */
        fun requireTrue(message: String, value: Boolean) {
            if (!value) {
                throw ValidationException(message)
            }
        }

        fun requireTrue(value: Boolean) {
            if (!value) {
                throw ValidationException("Must be true")
            }
        }

        /**
         * Uses the same null-or-zero-length rule as the named overload, with a fixed message.
         */
        fun requireNotEmpty(s: String?) {
            if (s == null || s.length == 0) {
                throw ValidationException("String must not be empty")
            }
        }

        fun requireNotEmptyWithMessage(s: String?, message: String) {
            if (s == null || s.length == 0) {
                throw ValidationException(message)
            }
        }
    }
}
