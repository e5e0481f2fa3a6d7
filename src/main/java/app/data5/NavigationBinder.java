/*
 * Wraps a TaggedHolder in a public final field and does nothing else.
 */
package app.data5;

import app.viewmodel.TaggedHolder;

public final class NavigationBinder {
    public final TaggedHolder holder;

    public NavigationBinder(TaggedHolder holder) {
        this.holder = holder;
    }
}
