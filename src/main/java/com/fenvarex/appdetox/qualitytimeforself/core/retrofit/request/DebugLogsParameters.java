/*
 * Streams a caller-supplied InputStream into an OkHttp request as a gzip-typed body, reporting its
 * length from the stream's available() count.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request;

import org.jetbrains.annotations.NotNull;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class DebugLogsParameters extends RequestBody {

    @NotNull
    private final InputStream data;

    public DebugLogsParameters(@NotNull InputStream data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    @NotNull
    public final MediaType contentType() {
        return MediaType.get("application/gzip");
    }

    @Override
    public final long contentLength() {
        long length = 0;

        try {
            // Uses the number of bytes readable without blocking as the length; if available()
            // throws, 0 is reported instead.
            length = data.available();
        }
        catch (IOException e) {
            //  Don't need to do anything here
        }

        return length;
    }

    @Override
    public final void writeTo(@NotNull BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");

        Source source = null;

        try {
            source = Okio.source((InputStream) data);
            // writeAll drains the stream to its end, so a second write would find it already
            // consumed.
            sink.writeAll(source);
        }
        finally {
            // Closing the Okio source also closes the wrapped InputStream, and any error from
            // closing is swallowed.
            Util.closeQuietly((Closeable)source);
        }
    }

}
