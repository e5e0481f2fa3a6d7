/*
 * Turns arrays of strings into CSV rows and writes each row to the held Writer in one write call.
 * The row is built in a StringBuilder that the caller supplies. flush passes through to the
 * Writer, and close flushes before it closes.
 */
package app.csv;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public final class CsvWriter implements Closeable, Flushable {
    public final Writer writer;

    public CsvWriter(BufferedWriter bufferedWriter) {
        this.writer = bufferedWriter;
    }

    /**
     * The whole content of the builder is written, followed by the row, so the caller must pass an
     * empty builder for each row. A null array writes nothing and leaves the builder unchanged.
     * Example: {a, null, b"c} becomes "a",,"b""c" followed by a newline.
     */
    public final void writeRow(String[] values, StringBuilder builder) throws IOException {
        if (values == null) {
            return;
        }
        for (int i = 0; i < values.length; i++) {
            if (i != 0) {
                builder.append(',');
            }
            String value = values[i];
            // A null value leaves an empty field with no quotes. Every non-null value, even an
            // empty one, is wrapped in quotes.
            if (value != null) {
                boolean needsEscaping = false;
                if (value.indexOf('\"') != -1 || value.indexOf('\"') != -1 || value.indexOf(',') != -1 || value.contains("\n") || value.contains("\r")) {
                    needsEscaping = true;
                }
                builder.append('\"');
                if (needsEscaping) {
                    for (int j = 0; j < value.length(); j++) {
                        char ch = value.charAt(j);
                        // Each quote inside the value is written twice so a reader can tell it
                        // apart from the closing quote.
                        if (ch == '\"' || ch == '\"') {
                            builder.append('\"');
                        }
                        builder.append(ch);
                    }
                } else {
                    builder.append((CharSequence) value);
                }
                builder.append('\"');
            }
        }
        builder.append((CharSequence) "\n");
        this.writer.write(builder.toString());
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        flush();
        this.writer.close();
    }

    @Override // java.io.Flushable
    public final void flush() throws IOException {
        this.writer.flush();
    }
}
