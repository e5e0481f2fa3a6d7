/*
 * Wraps another TypeAdapter so nulls are handled before the delegate sees them: reading consumes a
 * null token and returns null, and writing a null value emits writer.nullValue; everything else
 * goes to the delegate.
 */
package app.json.internal;

import json.TypeAdapter;
import json.PlaceholderContent;
import json.ClickHandler;

import java.io.IOException;

public final class NullSafeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object fromJson(PlaceholderContent reader) {
        // A peek result of 9 takes the null path, and nextNull consumes that token so the reader
        // moves past it.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        } else {
            return delegate.fromJson(reader);
        }
    }

    @Override
    public final void toJson(ClickHandler writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            delegate.toJson(writer, value);
        }
    }

    @Override
    public final String toString() {
        return delegate + ".nullSafe()";
    }
}
