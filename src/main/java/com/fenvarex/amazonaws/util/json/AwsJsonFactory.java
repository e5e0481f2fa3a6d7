package com.fenvarex.amazonaws.util.json;

import java.io.Reader;
import java.io.Writer;

/** Factory for creating JSON-related objects. */
public interface AwsJsonFactory {
    /**
     * Gets a streaming JSON reader.
     *
     * @param reader
     *            The reader with JSON content.
     * @return A JSON reader over the given content.
     */
    AwsJsonReader getJsonReader(Reader reader);

    /**
     * Gets a streaming JSON writer.
     *
     * @param writer
     *            The writer to write to.
     * @return A JSON writer writing to the given writer.
     */
    AwsJsonWriter getJsonWriter(Writer writer);
}
