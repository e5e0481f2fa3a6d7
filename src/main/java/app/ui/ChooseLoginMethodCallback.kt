/*
 * Runs one of many unrelated small actions, chosen by `kind`, each of which casts `payload` to the
 * type that branch expects and returns a result or Unit. The branches cover login option lists,
 * date picker checks, a screen-width Dp, worker input reads, database query sources, three image
 * decoders (a bitmap with EXIF handling and sampling, an animated GIF and an SVG rasterized to a
 * bitmap) and wiring a fragment's flows into its lifecycle scope. The two constructor values must
 * agree: a payload of the wrong type for its kind fails with a ClassCastException at the branch's
 * cast. No state is shared between calls; each call reads only its own payload.
 */
package app.ui

import app.block.BlockFlowHandler
import app.block.ContextFlowProducer
import app.database.adapters.DeletionOrUpdateAdapter
import app.dao.InsertionAdapter
import app.dao.SellaRelDao_Impl
import app.dao.UsageReportDao_Impl
import app.flow.MappedFlow
import app.handler.FlowHandler
import app.model.BreakProfile
import app.repository.TableQuerySource
import app.dao.UsageRepository
import app.coroutines.AppHelpers
import app.viewmodel.CredentialLoginViewModel
import app.viewmodel.PairCombiner
import app.viewmodel.ScheduleViewModel2
import app.viewmodel.ViewModel2
import app.viewmodel.WebViewModel
import app.viewmodel.WebViewModelJob
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.FileObserver
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.activity.ComponentActivity
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.core.view.ViewCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import com.safedk.android.utils.Logger
import com.fenvarex.appdetox.qualitytime.core.database.RankCriteriaDatabase_Impl
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.BlockFragment
import com.fenvarex.appdetox.qualitytime.worker.InstantReloadWorker
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import h0.N0_2
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Stack
import kotlin.math.roundToInt
import okhttp3.Call
import okio.BufferedSource
import okio.buffer

/**
 * Implementing `() -> Any?` lets an instance go wherever a no-argument function is expected. The
 * return type depends on `kind`, so the caller must know which branch it asked for and cast the
 * result.
 */
class ChooseLoginMethodCallback(
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : () -> Any? {
    /**
     * Kinds 0 through 25 have their own branches; every other value, negative ones included, falls
     * to the final `else` and treats the payload as a BlockFragment.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Returns the element count, so an empty list gives 0.
            0 -> (payload as List<*>).size

            1 -> {
                val vm = payload as WebViewModel
                // The job is launched in the view model's own scope, so it is cancelled when that
                // view model is cleared. The branch returns Unit without waiting for the job.
                I7.I_2.B(vm.viewModelScope, I7.S_2.b, null, WebViewModelJob(vm, null), 2)
                Unit
            }

            2 -> {
                val accessToken = payload as String
                // An empty token offers every login type in declaration order. Any non-empty
                // token, for example "abc", returns the same array minus TypeEmailAndPassword.
                if (accessToken.isEmpty()) {
                    LoginType.entries.toTypedArray()
                } else {
                    LoginType.entries.filter { it != LoginType.TypeEmailAndPassword }.toTypedArray()
                }
            }

            3 -> {
                val picker = payload as DatePickerState
                // Returns false until the user has picked a date.
                picker.selectedDateMillis != null
            }

            4 -> {
                val picker = payload as DateRangePickerState
                // Both ends must be set, so a range with only a start date chosen still gives
                // false.
                picker.selectedStartDateMillis != null &&
                    picker.selectedEndDateMillis != null
            }

            5 -> {
                // Example: screenWidthDp 411 gives 411 / 6 = 68, so the result is Dp(68f); widths
                // below 6 give Dp(0f).
                val cfg = payload as Configuration
                // Integer division: the width is truncated to whole dp before the conversion.
                Dp((cfg.screenWidthDp / 6).toFloat())
            }

            // Returns the payload itself; because of erasure the cast checks only that it is a
            // SnapshotStateList, not its element type.
            6 -> payload as SnapshotStateList<*>
            7 -> (payload as ViewModel2).profileSummaryFlow
            8 -> (payload as ScheduleViewModel2).lockedState
            9 -> {
                val profile = payload as BreakProfile
                // Formats the muted-notification start time in the device's current zone with the
                // locale's short time style, so the same millis read as "1:30 PM" in one locale
                // and "13:30" in another.
                ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(profile.mutedNotification.startTime),
                    ZoneId.systemDefault()
                )
                    .toLocalTime()
                    .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            }

            10 -> {
                val node = payload as V5.q_2
                // If the node lookup yields true, the branch returns true at once and the parent
                // walk below is skipped.
                if (node.r(V5.S_2.b) as Boolean) {
                    true
                } else {
                    // True when the hosting view sits inside a ViewGroup that delays child pressed state.
                    var inDelayingParent = false
                    var parent: ViewParent? = node.currentValueOf(LocalView).parent
                    // The walk climbs ancestors until the first one that is not a ViewGroup or is
                    // null, and stops early at the first ancestor that delays its children's
                    // pressed state.
                    while (parent != null && parent is ViewGroup) {
                        if (parent.shouldDelayChildPressedState()) {
                            inDelayingParent = true
                            break
                        }
                        parent = parent.parent
                    }
                    inDelayingParent
                }
            }

            11 -> {
                val activity = payload as ComponentActivity
                // finish() runs before the launch, so the activity is already finishing even if
                // starting the store intent throws. Any throwable, such as no app handling the
                // market scheme, goes to logFailure instead of propagating, and the branch still
                // returns Unit.
                runCatching {
                    val uri = Uri.parse("market://details?id=" + activity.packageName)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity.finish()
                    activity.startActivitySafely(intent)
                }.onFailure { AppHelpers.logFailure(it) }
                Unit
            }

            // Reads the third element; a list shorter than three throws IndexOutOfBoundsException,
            // and a non-Int element throws ClassCastException.
            12 -> (payload as List<*>)[2] as Int
            13 -> ViewCompat.H(payload as View, null)
            14 -> {
                val vm = payload as CredentialLoginViewModel
                // The value returned by get() is not kept.
                vm.credentialManager.get()
                val callbackManager = vm.sessionStore
                // A session store of any other type ends the call with the thrown error; only the
                // expected type has an entry removed from its collection.
                if (callbackManager !is B0.i) {
                    throw i0.p_2(
                        "Unexpected CallbackManager, " + "please use the provided Factory."
                    )
                } else {
                    callbackManager.a.remove(
                        B.k_2.a(1)
                    )
                }
                Unit
            }

            15 -> {
                val worker = payload as InstantReloadWorker
                // A missing "date" input falls back to today in LocalDate's ISO yyyy-MM-dd text
                // form.
                worker.inputData.getString("date")
                    ?: LocalDate.now().toString()
            }

            16 -> {
                val worker = payload as PeriodDataWorker
                // A missing "lastDate" input becomes an empty string rather than null.
                worker.inputData.getString("lastDate").orEmpty()
            }

            17 -> {
                val worker = payload as RestoreDataWorker
                // A missing "accessToken" input becomes an empty string rather than null.
                worker.inputData.getString("accessToken").orEmpty()
            }

            18 -> {
                val repo = payload as UsageRepository
                // Builds a source for all rows of lock_profiles_v2. The 0 given to acquire means
                // the query has no bind arguments, and both table names are passed along with the
                // query.
                val dao = repo.qualityTimeDatabase.get().sellaRelDao() as SellaRelDao_Impl
                val query = RoomSQLiteQuery.acquire("\n            SELECT * FROM lock_profiles_v2\n        ", 0)
                val tables = arrayOf("self_locks_v2", "lock_profiles_v2")
                TableQuerySource(query, dao, dao.__db, tables, 1)
            }

            19 -> {
                val db = payload as RankCriteriaDatabase_Impl
                val usageReportDao = UsageReportDao_Impl()
                // Both adapters are built against the database and then dropped; only the newly
                // made DAO is returned.
                InsertionAdapter(db, 4)
                DeletionOrUpdateAdapter(db, 11)
                usageReportDao
            }

            20 -> {
                val painter = payload as l.o_2
                // Returns the value the painter's state holds at the moment of the call.
                val request = painter.s.value
                request
            }

            21 -> {
                val options = BitmapFactory.Options()
                val decoder = payload as m.e
                val imageSource = decoder.a
                // Read errors are picked up from exceptionSource.a after each decodeStream pass
                // and rethrown. Because of this, a failed read is not taken for a merely
                // undecodable image.
                val exceptionSource = m.b_2(imageSource.d())
                val bufferedSource = exceptionSource.buffer()

                // Decode the image bounds.
                options.inJustDecodeBounds = true
                // peek() reads ahead without consuming bytes, so the same data remains for the
                // EXIF read and for the final decode. This first pass only fills in outWidth,
                // outHeight and the MIME and config fields.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                val boundsError = exceptionSource.a
                if (boundsError != null) {
                    throw boundsError
                }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // The policy is chosen by ordinal. 0 never reads EXIF; 1 reads it only for MIME
                // types in the m.n_2.a set; 2 always reads it. Any other ordinal throws.
                val policy = decoder.d.ordinal
                val exif = if (policy == 0) {
                    m.k_2.c
                } else if (policy == 1 && (outMimeType == null || !m.n_2.a.contains(outMimeType))) {
                    m.k_2.c
                } else if (policy == 1 || policy == 2) {
                    val exifInterface = ExifInterface(f0.a_2(bufferedSource.peek().inputStream()))
                    val orientation = exifInterface.c()
                    // These are the EXIF orientation codes that include a mirror. Combined with
                    // the degrees below, 6 means no flip and 90°, 7 means flip and 90°, and 4
                    // means flip and 180°. Unknown codes give no flip and 0°.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val degrees = when (exifInterface.c()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    m.k_2(flipped, degrees)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                val exifError = exceptionSource.a
                if (exifError != null) {
                    throw exifError
                }

                // Updated the configured output bitmap config based on the request.
                options.inMutable = false
                val decodeOptions = decoder.b
                if (Build.VERSION.SDK_INT >= 26) {
                    val colorSpace = decodeOptions.c
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = decodeOptions.h
                val rotation = exif.b
                val flipped = exif.a
                var outConfig = decodeOptions.b
                // A flip or rotation forces ARGB_8888 when the requested config is null or passes
                // the A1.b_2.E check. The transformed bitmap is drawn with a software Canvas
                // further down.
                if ((flipped || rotation > 0) && (outConfig == null || A1.b_2.E(outConfig))) {
                    // Exif transformed bitmaps must be a software bitmap.
                    outConfig = Bitmap.Config.ARGB_8888
                }
                // When flag g is set for a JPEG, ARGB_8888 is narrowed to RGB_565. This format has
                // no alpha, and JPEG data carries none either.
                if (decodeOptions.g &&
                    outConfig == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    outConfig = Bitmap.Config.RGB_565
                }
                // options.outConfig comes from the bounds pass. A source already decoded as
                // RGBA_F16 keeps that config unless a HARDWARE bitmap was requested.
                options.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26 &&
                    options.outConfig == Bitmap.Config.RGBA_F16 &&
                    outConfig != Bitmap.Config.HARDWARE
                ) {
                    // If output config is RGBA_F16, don't override. Otherwise use outConfig.
                    Bitmap.Config.RGBA_F16
                } else {
                    outConfig
                }

                val metadata = imageSource.c()
                val context = decodeOptions.a
                val size = decodeOptions.d
                // In this case the image is never sampled and is scaled only by density. The
                // source density from the metadata is mapped to the display's densityDpi.
                if (metadata is m.z_2 && size == w.g_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = (metadata as m.z_2).e
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // A 90° or 270° turn swaps the axes. For example, a 4000×3000 image with
                        // rotation 90 is measured as 3000×4000 against the target.
                        val isSwapped = rotation == 90 || rotation == 270
                        val srcWidth = if (isSwapped) outHeight else outWidth
                        val srcHeight = if (isSwapped) outWidth else outHeight
                        val scale = decodeOptions.e
                        val dstWidthPx = if (size == w.g_2.c) srcWidth else A.g_2.e(size.a, scale)
                        val dstHeightPx = if (size == w.g_2.c) srcHeight else A.g_2.e(size.b, scale)

                        // Calculate the input sample size of the input bitmap.
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidthPx)
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeightPx)
                        var inSampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthRatio, heightRatio)
                            1 -> Math.max(widthRatio, heightRatio)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (inSampleSize < 1) {
                            inSampleSize = 1
                        }
                        options.inSampleSize = inSampleSize

                        // Adjust the density dpi so that the sampled size scales to the destination size.
                        val sample = inSampleSize.toDouble()
                        // Continuing the example with sample 2: the decoded size is 2000×1500, so
                        // widthScale is 0.5 and heightScale is about 0.667. Ordinal 0 takes the
                        // max, and the bitmap ends up about 1333×1000. With ordinal 1 and sample
                        // 4, the scales are 1.0 and 1.333; the min is 1.0, so no scaling is done.
                        val widthScale = dstWidthPx / (srcWidth / sample)
                        val heightScale = dstHeightPx / (srcHeight / sample)
                        var outScale = when (scale.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When flag f is set, the result is never scaled above the sampled size.
                        if (decodeOptions.f && outScale > 1.0) {
                            outScale = 1.0
                        }
                        options.inScaled = outScale != 1.0
                        if (options.inScaled) {
                            if (outScale > 1.0) {
                                // BitmapFactory scales by inTargetDensity / inDensity. Pinning one
                                // side at Int.MAX_VALUE keeps the ratio as exact as an integer
                                // allows. For example, outScale 0.5 gives inDensity = MAX and
                                // inTargetDensity ≈ MAX / 2.
                                options.inDensity = (Int.MAX_VALUE / outScale).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * outScale).roundToInt()
                            }
                        }
                    } else {
                        // A bounds pass that found no positive size turns off both sampling and
                        // scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // This pass consumes the buffered source, and `use` closes it afterwards whether
                // the decode succeeds or throws.
                val decoded = bufferedSource.use { input ->
                    BitmapFactory.decodeStream(input.inputStream(), null, options)
                }
                val decodeError = exceptionSource.a
                if (decodeError != null) {
                    throw decodeError
                }
                var bitmap: Bitmap = checkNotNull(decoded) { "BitmapFactory returned a null bitmap. " + "Often this means BitmapFactory could not decode the image data read from the " + "input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }

                // Tagging the bitmap with the display density lets the BitmapDrawable report its
                // size at screen density.
                bitmap.density = context.resources.displayMetrics.densityDpi
                // Apply the EXIF flip and rotation to a new bitmap.
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2f
                    val centerY = bitmap.height / 2f
                    if (flipped) matrix.postScale(-1f, 1f, centerX, centerY)
                    if (rotation > 0) matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    val rect = RectF(
                        0f, 0f,
                        bitmap.width.toFloat(),
                        bitmap.height.toFloat()
                    )
                    // mapRect gives the bounds after the flip and rotation, and the translate
                    // moves them back to the origin. For example, a 100×50 bitmap turned 90° about
                    // (50,25) maps to x 25..75 and y -25..75, so it is shifted by (-25, 25) into a
                    // 50×100 area.
                    matrix.mapRect(rect)
                    if (rect.left != 0f || rect.top != 0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // Quarter turns swap width and height. Other angles, and a flip alone, keep
                    // the original size.
                    val newBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(
                            bitmap.width, bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.height, bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(newBitmap).drawBitmap(bitmap, matrix, m.m_2.a)
                    // The source bitmap is recycled as soon as it has been drawn, so only
                    // newBitmap may be used after this point.
                    bitmap.recycle()
                    bitmap = newBitmap
                }

                // The flag passed with the drawable is true only when the bitmap was sampled down
                // or density-scaled.
                m.h_2(
                    BitmapDrawable(context.resources, bitmap),
                    options.inSampleSize > 1 || options.inScaled
                )
            }

            22 -> {
                val decoder = payload as m.s_2
                val imageSource = decoder.a
                // When decoder.c is set, the image source's stream is wrapped in m.p_2 before
                // buffering. Otherwise the source is read directly.
                val source: BufferedSource = if (decoder.c) {
                    m.p_2(imageSource.d()).buffer()
                } else {
                    imageSource.d()
                }

                // Decode the GIF image.
                val movie = source.use { Movie.decodeStream(it.inputStream()) }
                // A null movie, or one with a zero or negative dimension, ends the decode with an
                // IllegalStateException.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    error("Failed to decode GIF.")
                }

                val decodeOptions = decoder.b
                // An opaque GIF with flag g uses RGB_565. Otherwise the requested config is
                // replaced by ARGB_8888 when the A.a_2.a check passes, and kept as-is when it does
                // not.
                val config = if (movie.isOpaque && decodeOptions.g) {
                    Bitmap.Config.RGB_565
                } else if (A.a_2.a(decodeOptions.b)) {
                    Bitmap.Config.ARGB_8888
                } else {
                    decodeOptions.b
                }
                val drawable = o.b_2(movie, config, decodeOptions.e)
                val parameters = decodeOptions.l
                // The results of these parameter lookups are not kept. The drawable fields below
                // get fixed values, and invalidateSelf() asks for a redraw.
                V3.k_2.B(parameters.a["coil#repeat_count"])
                drawable.q = -1
                val extras = parameters.a
                V3.k_2.B(extras["coil#animation_start_callback"])
                V3.k_2.B(extras["coil#animation_end_callback"])
                V3.k_2.B(extras["coil#animated_transformation"])
                drawable.r = null
                drawable.s = y.a_2.UNCHANGED
                drawable.t = false
                drawable.invalidateSelf()

                // Unlike the bitmap decoder, this result is always marked with false.
                m.h_2(drawable, false)
            }

            23 -> {
                val decoder = payload as m.D_2
                val source = decoder.a.d()
                // The SVG is parsed in full before the source is closed, and a document with no
                // root throws right after.
                val svg = source.use { s3.f.u(it.inputStream()) }

                // Determine the SVG's dimensions.
                val root = svg.b ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = root.p
                val viewBoxRect = if (viewBox == null) {
                    null
                } else {
                    RectF(viewBox.a, viewBox.b, viewBox.a(), viewBox.b())
                }
                val width: Float
                val height: Float
                // The view box size is used only when decoder.c is set and a view box exists.
                // Otherwise the size comes from the document's own width and height.
                if (decoder.c && viewBoxRect != null) {
                    width = viewBoxRect.width()
                    height = viewBoxRect.height()
                } else {
                    if (svg.b == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    width = svg.s().c
                    if (svg.b == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    height = svg.s().d
                }

                // Calculate the destination dimensions, falling back to 512px.
                val decodeOptions = decoder.b
                val scale = decodeOptions.e
                val size = decodeOptions.d
                // Here the destination is the intrinsic size, and any non-positive side falls back
                // to 512. For example, an intrinsic size of 0×200 gives a destination of 512×200.
                val dstSize = if (size == w.g_2.c) {
                    Pair(if (width > 0f) width else 512f, if (height > 0f) height else 512f)
                } else {
                    Pair(C.a_2.o(size.a, scale), C.a_2.o(size.b, scale))
                }
                val dstWidth = dstSize.first
                val dstHeight = dstSize.second

                // Calculate the destination size.
                val targetWidth: Int
                val targetHeight: Int
                if (width > 0f && height > 0f) {
                    val widthScale = dstWidth / width
                    val heightScale = dstHeight / height
                    // Example: an intrinsic size of 100×50 and a destination of 400×400 give
                    // scales of 4 and 8. Ordinal 0 takes 8, for 800×400, and ordinal 1 takes 4,
                    // for 400×200. toInt() truncates any fraction.
                    val factor = when (decodeOptions.e.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    targetWidth = (factor * width).toInt()
                    targetHeight = (factor * height).toInt()
                } else {
                    // Without a usable intrinsic size, the destination size is rounded and used
                    // directly.
                    targetWidth = dstWidth.roundToInt()
                    targetHeight = dstHeight.roundToInt()
                }

                // Giving the root a view box equal to its intrinsic size makes the 100% width and
                // height below scale the drawing to the bitmap rather than crop it.
                if (viewBoxRect == null && width > 0f && height > 0f) {
                    val viewBoxRoot = svg.b ?: throw IllegalArgumentException("SVG document is empty")
                    viewBoxRoot.p = h0.u_2(0f, 0f, width, height)
                }
                // Set the SVG's size to 100% of the viewport.
                val widthRoot = svg.b ?: throw IllegalArgumentException("SVG document is empty")
                widthRoot.s = N0_2.s("100%")
                val heightRoot = svg.b ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.t = N0_2.s("100%")

                val config = decodeOptions.b
                val bitmap = Bitmap.createBitmap(
                    targetWidth,
                    targetHeight,
                    if (config == null || Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        config
                    }
                )
                V3.k_2.B(decodeOptions.l.a["coil#css"])

                // Render the SVG to the bitmap.
                val canvas = Canvas(bitmap)
                // The viewport covers the whole bitmap, and rendering fills it from the top-left
                // corner.
                val viewPort = h0.u_2(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                val renderer = h0.D0_2()
                renderer.a = canvas
                renderer.b = 96f
                renderer.c = svg
                val renderRoot = svg.b
                // An empty document only logs a warning, and the freshly created bitmap is
                // returned blank.
                if (renderRoot == null) {
                    Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                } else {
                    val rootViewBox = renderRoot.p
                    val preserveAspectRatio = renderRoot.o
                    renderer.d = h0.B0_2()
                    renderer.e = Stack()
                    renderer.S(renderer.d, h0.W_2.a())
                    val state = renderer.d
                    state.f = null
                    state.h = false
                    // The initial state is pushed onto the renderer's stack before the root is
                    // drawn, and the other stacks start out empty.
                    renderer.e.push(h0.B0_2(state))
                    renderer.g = Stack()
                    renderer.f = Stack()
                    val rootVisibility = renderRoot.d
                    if (rootVisibility != null) {
                        renderer.d.h = rootVisibility
                    }
                    renderer.P()
                    val rootViewPort = h0.u_2(viewPort)
                    val rootWidth = renderRoot.s
                    if (rootWidth != null) {
                        // The 100% lengths set above are resolved against the canvas-sized
                        // viewport before the root is rendered into it.
                        rootViewPort.c = rootWidth.c(renderer, rootViewPort.c)
                    }
                    val rootHeight = renderRoot.t
                    if (rootHeight != null) {
                        rootViewPort.d = rootHeight.c(renderer, rootViewPort.d)
                    }
                    renderer.G(renderRoot, rootViewPort, rootViewBox, preserveAspectRatio)
                    renderer.O()
                }

                // Unlike branch 21, this flag is always true for an SVG result.
                m.h_2(
                    BitmapDrawable(decodeOptions.a.resources, bitmap),
                    true
                )
            }

            24 -> {
                val fileObserver = payload as FileObserver
                // Stops the observer, and the branch returns whatever stopWatching gives back.
                fileObserver.stopWatching()
            }

            // Returns the provided value cast to an OkHttp Call.Factory. A value of another type
            // throws ClassCastException.
            25 -> (payload as e6.a_2<*>).get() as Call.Factory
            else -> {
                // Builds a flow chain from the fragment's user and its context, passes both sides
                // through handlers, and pairs them with PairCombiner. The result is launched in
                // the fragment's lifecycleScope, so collection ends when that lifecycle is
                // destroyed.
                val fragment = payload as BlockFragment
                val userFlow = MappedFlow(fragment.getUser(), 27)
                val context = fragment.X()
                val appsSource = L7.r0_2.h(ContextFlowProducer(context, null))
                val appsWithContext = L7.B_2(appsSource, context, 3)
                val appsHandler = BlockFlowHandler(3, null, 0)
                val appsFlow = L7.r0_2.u(L7.B_2(appsWithContext, appsHandler, 0), I7.S_2.a)
                val mappedApps = MappedFlow(appsFlow, 28)
                val appsFlowHandler = FlowHandler(3, null, 2)
                val handledApps = L7.B_2(mappedApps, appsFlowHandler, 0)
                val combiner = PairCombiner(3, null, 2)
                val combined = L7.h0_2(userFlow, handledApps, combiner, 0)
                val combinedHandler = FlowHandler(3, null, 3)
                L7.r0_2.z(
                    L7.r0_2.u(L7.B_2(combined, combinedHandler, 0), I7.S_2.b),
                    fragment.lifecycleScope,
                    L7.u0_2.a(),
                    false
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun Context.startActivitySafely(intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            startActivity(intent)
        }
    }
}
