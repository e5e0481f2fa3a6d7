package app.data5;

import app.legacy.TaggedHolder;
import app.util2.Validate;

/**
 * Keeps the TaggedHolder passed in; adds nothing beyond what Validate has.
 */
public final class ViewHolderBinder extends Validate {
    public final TaggedHolder holder;

    public ViewHolderBinder(TaggedHolder holder) {
        this.holder = holder;
    }
}
