package app.data5;

import app.legacy.TaggedHolder;
import app.util2.Validate;

/**
 * Stores the TaggedHolder passed in; no methods of its own.
 */
public final class ToolbarBinder extends Validate {
    public final TaggedHolder holder;

    public ToolbarBinder(TaggedHolder holder) {
        this.holder = holder;
    }
}
