package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request;

import org.jetbrains.annotations.NotNull;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import unnamed.aea;
import unnamed.apm;
import unnamed.avw;
import unnamed.awc;
import unnamed.awj;
import unnamed.ayk;
import unnamed.ays;
import unnamed.ayz;

public final class DebugLogsParameters extends awc {

    @NotNull
    private final aea.b data;

    public DebugLogsParameters(@NotNull aea.b data) {
        super();
        apm.b(data, "data");
        this.data = data;
    }

    @Override
    @NotNull
    public final avw contentType() {
        return avw.a("application/gzip");
    }

    @Override
    public final long contentLength() {
        // Falls back to 0 when reading the available byte count throws an IOException.
        long length = 0;

        try {
            // The length is the count the stream reports as available right now.
            length = data.available();
        }
        catch (IOException e) {
            //  Don't need to do anything here
        }

        return length;
    }

    @Override
    public final void writeTo(@NotNull ayk sink) throws IOException {
        apm.b(sink, "sink");

        ayz source = null;

        try {
            source = ays.a((InputStream) data);
            sink.a(source);
        }
        finally {
            // Runs whether or not writing to the sink throws, so the source is always released.
            awj.a((Closeable)source);
        }
    }

}
