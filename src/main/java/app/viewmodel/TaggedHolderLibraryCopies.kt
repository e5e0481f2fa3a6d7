package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter
import app.analyticsconnector.AnalyticsConnector
import app.analyticslistener.AnalyticsListener
import app.arrays.ByteArrays
import app.barcode.BarcodeWriter
import app.barcodeformats.ProductCodeWriter
import app.barcodematrix.BitMatrix
import app.cache.CacheEditor
import app.callbacks.ScheduleCallback
import app.checks.Preconditions
import app.common.ValueSource
import app.components.Component
import app.diskcache.CacheEntry
import app.diskcache.CacheSnapshot
import app.diskcache.DiskCache
import app.diskcache.SnapshotHolder
import app.encodingutil.ByteEncoding
import app.headers.HeadersBuilder
import app.imagecompose.ImagePainter
import app.imagecompose.PainterState
import app.imageload.ImageTarget
import app.inappcore.Logging
import app.inappcore.TimerCallback
import app.inappdisplay.DisplayBinding
import app.inappdisplay.MessageDisplay
import app.inappinternal.AnalyticsEventsManager
import app.inappinternal.DisplayCallbacks
import app.inject.Provider
import app.jsonencoding.EncoderConfig
import app.jsonencoding.JsonObjectWriter
import app.logging.DebugLog
import app.pooling.ResourcePool
import app.reactive.FlowEmitter
import app.reactivesource.FlowSource
import app.remote.RemoteService
import app.remote.RemoteServiceClient
import app.rpccore.SharedResource
import app.rpcmetadata.RequestHeaders
import app.rpctransport.ChannelBuilder
import app.rpctransport.StreamSink
import app.rpctransport.StreamState
import app.sessions.SessionEvent
import app.tracing.PerfTrace
import app.transforms.EventTransformer
import app.transport.Encoding
import app.transport.Event
import app.transport.Priority
import app.transport.TransportFactory
import app.transportruntime.TransportFactoryImpl
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.CoroutineScope
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Field
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.CountDownLatch

// Pieces of library classes that R8 merged into TaggedHolder (Coil image target, Firebase in-app
// messaging impression timer and analytics listener, Play services remote call and Tasks latch, ZXing
// UPC-A writer, OkHttp headers' toString, gRPC port and header writer, Firebase sessions event logger,
// DiskLruCache editor, JSON encoder). Not built: the libraries' own classes are the ones; TaggedHolder
// keeps the app's part (one payload held for the DI).
internal class TaggedHolderLibraryCopies(
    var payload: Any?,
    val type: Int,
) : ImageTarget,
    ValueSource,
    TimerCallback,
    OnCompleteListener<Any?>,
    Component,
    BarcodeWriter,
    RemoteCall<Any, Any>,
    FlowSource {


    constructor(type: Int) : this(
        when (type) {
            13 -> ProductCodeWriter(0)
            15 -> SharedResource.DEFAULT
            23 -> null
            else -> LinkedHashMap<Any?, Any?>((8 / 0.75f + 1.0f).toInt())
        },
        type,
    )

    /**
     * Header names and values are kept as one flat array, name then value, under type 21, which
     * toString relies on.
     */
    constructor(builder: HeadersBuilder) : this(
        builder.namesAndValues.let { it.toArray(arrayOfNulls<String>(it.size)) },
        21,
    )

    constructor(field: Field) : this(field, 20) {
        // Lifting access checks once here lets later reflective use of the field succeed.
        field.isAccessible = true
    }

    /**
     * Each character takes two bytes: its low byte at an even index, and the odd byte stays zero
     * from allocation.
     */
    constructor(s: String) : this(ByteArray(128), 1) {
        val bytes = this.payload as ByteArray
        val length = s.length
        // At most 31 characters, so the fill start (31 + 1) * 2 = 64 never passes the end at 64;
        // for "ab" the fill covers 6 until 64, leaving indexes 4 and 5 zero after the text.
        Preconditions.checkArgument(length < 32)
        ByteArrays.fillRange(bytes, (s.length + 1) * 2, 64)
        for (i in s.indices) {
            bytes[i * 2] = s[i].code.toByte()
        }
    }


    override fun accept(o: Any, o2: Any) {
        val source = o2 as TaskCompletionSource<Any?>
        val service: zaa = (o as RemoteServiceClient).service as RemoteService
        val parcel = service.zaa()
        zac.zab(parcel, payload as com.google.android.gms.common.internal.x_2)
        service.zad(1, parcel)
        // The task is completed with no value once the call has been handed to the service.
        source.setResult(null)
    }

    override fun onStart(drawable: Drawable?) {
        val painterOwner = payload as ImagePainter
        // A null drawable clears the painter instead of keeping the previous one.
        val painter: Painter? = if (drawable != null) painterOwner.toPainter(drawable) else null
        painterOwner.updateState(PainterState(painter))
    }

    override fun onFinish() {
        val binding = payload as DisplayBinding
        val display: MessageDisplay = binding.display
        // An impression is reported only when both a message and callbacks are present.
        if (display.message != null && display.callbacks != null) {
            Logging.debug("Impression timer onFinish for: " + (binding.display.message.metadata.id as String))
            (binding.display.callbacks as DisplayCallbacks).onImpression()
        }
    }

    @Throws(IOException::class)
    fun commitAndGet(): SnapshotHolder? {
        val editor = payload as CacheEditor
        val cache = editor.cache as DiskCache
        // Commit and read share the cache lock, so no other thread can change or evict the entry
        // in between.
        val snapshot: CacheSnapshot? = synchronized(cache) {
            editor.complete(true)
            cache.get((editor.entry as CacheEntry).key)
        }

        // Null when the committed entry cannot be read back.
        return if (snapshot != null) {
            SnapshotHolder(snapshot, 0)
        } else null
    }

    fun createPool(): ResourcePool = ResourcePool(payload as SharedResource)

    fun encodeToString(o: Any?): String {
        val writer = StringWriter()

        try {
            val config = payload as EncoderConfig
            val encoder = JsonObjectWriter(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )

            encoder.add(o)
            // Closing the encoder ends the document before the underlying writer is flushed.
            encoder.close()

            encoder.jsonWriter.flush()
        } catch (e: IOException) {
            // the output written so far is returned as is
        }

        return writer.toString()
    }

    override fun encode(contents: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix {
        if (format != 15) {
            throw IllegalArgumentException(
                "Can only encode UPC-A, but got " + com.applovin.shadow.okio.a_2.s(format)
            )
        }
        // A leading zero turns the UPC-A digits into the longer form the product writer encodes,
        // so 12 digits become 13.
        val padded = "0" + contents
        return (payload as ProductCodeWriter).encode(padded, 8, hints)
    }

    fun defaultPort(): Int {
        val mode = (payload as ChannelBuilder).negotiationType
        // The first negotiation case uses 443 and the second uses 80; any other case is treated as
        // unreachable.
        return when (com.bumptech.glide.g_2.b(mode)) {
            0 -> 443
            1 -> 80
            else -> throw AssertionError(org.apache.commons.collections.a_2.g(mode) + " not handled")
        }
    }

    fun log(event: SessionEvent) {
        val factory = (payload as Provider<*>).get() as TransportFactory
        val encoding = Encoding("json")
        // Events go out JSON-encoded at default priority.
        val transformer = EventTransformer(this, 29)
        (factory as TransportFactoryImpl)
            .getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(Event(event, Priority.DEFAULT, null), ScheduleCallback(25))
    }

    fun writeHeaders(headers: RequestHeaders, bs: ByteArray?) {
        PerfTrace.startTask()
        try {
            val sink = payload as StreamSink
            var path = "/" + sink.method.fullName
            // With a payload present the request switches to GET and carries the encoded bytes in
            // the query string.
            if (bs != null) {
                sink.useGet = true
                path = path + "?" + ByteEncoding.STANDARD.encode(bs)
            }
            // Marking the stream ready holds the state lock so it cannot interleave with other
            // state changes.
            synchronized(sink.state.lock) {
                StreamState.streamReady(sink.state, headers, path)
            }
        } catch (e1: Throwable) {
            try {
                // counterpart of startTask(); only checks that the tracer is present
                Objects.requireNonNull(PerfTrace.impl)
            } catch (e2: Throwable) {
                // The original failure stays primary and the tracer check failure rides along as
                // suppressed.
                e1.addSuppressed(e2)
            }
            throw e1
        }
        Objects.requireNonNull(PerfTrace.impl)
    }

    override fun onComplete(task: Task<Any?>) {
        (this.payload as CountDownLatch).countDown()
    }

    override fun toString(): String {
        if (type != 21) {
            return super.toString()
        }

        val strArr = this.payload as Array<String>
        val sb = StringBuilder()
        // Pairs are formed from the flat array; a trailing odd name is dropped, so
        // ["a","1","b","2"] yields "a: 1\nb: 2\n".
        val keysToValuesMap: Int = strArr.size / 2

        for (i3 in 0..<keysToValuesMap) {
            val i2 = i3 * 2

            sb.append(strArr.getOrNull(i2))
            sb.append(": ")

            sb.append(strArr.getOrNull(i2 + 1))
            sb.append("\n")
        }

        return sb.toString()
    }

    override fun subscribe(emitter: FlowEmitter) {
        DebugLog.debug("Subscribing to analytics events.")
        val manager = payload as AnalyticsEventsManager
        val connector: AnalyticsConnector = manager.connector
        val listener = AnalyticsListener()
        listener.emitter = emitter
        // The registration handle is kept on the manager so the listener can be removed later.
        manager.handle = connector.registerListener("fiam", listener)
    }
}
