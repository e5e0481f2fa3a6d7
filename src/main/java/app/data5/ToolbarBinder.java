/*
 * Holds the TaggedHolder it is built with and declares nothing else.
 */
package app.data5;

import app.viewmodel.TaggedHolder;

public final class ToolbarBinder {
    public final TaggedHolder holder;

    public ToolbarBinder(TaggedHolder holder) {
        this.holder = holder;
    }
}
