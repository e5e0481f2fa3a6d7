package app.data5;

import app.legacy.TaggedHolder;
import app.util2.Validate;

/**
 * Keeps the given TaggedHolder; defines no behavior beyond Validate.
 */
public final class CoordinatorBinder extends Validate {
    public final TaggedHolder holder;

    public CoordinatorBinder(TaggedHolder holder) {
        this.holder = holder;
    }
}
