/*
 * Only stores the TaggedHolder it is given in a public final field.
 */
package app.data5;

import app.viewmodel.TaggedHolder;

public final class CoordinatorBinder {
    public final TaggedHolder holder;

    public CoordinatorBinder(TaggedHolder holder) {
        this.holder = holder;
    }
}
