package app.data5;

import app.legacy.TaggedHolder;
import app.util2.Validate;

/**
 * Holds the TaggedHolder it was built with; adds nothing to Validate.
 */
public final class NavigationBinder extends Validate {
    public final TaggedHolder holder;

    public NavigationBinder(TaggedHolder holder) {
        this.holder = holder;
    }
}
