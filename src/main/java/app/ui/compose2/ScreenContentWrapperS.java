/*
 * Wraps a composable content lambda so the wrapping group can be skipped: on a skip the composer
 * jumps to the group end, and otherwise content is called with a changed value of 0.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ScreenContentWrapperS implements Function2 {
    public final int variant;
    public final Function2 content;

    public ScreenContentWrapperS(Function2 content, int variant) {
        super();
        this.variant = variant;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Both variants behave alike. content runs unless the low two bits of changed equal 2 and
        // composer.getSkipping() is true.
        switch(this.variant) {
            case 0: {
                Composer composer = (Composer)composerArg;
                // Example: changed 2 has low bits 2, so with skipping on content does not run;
                // changed 1 or 3 runs it regardless of skipping.
                if((((int)(((Number)changedArg).intValue())) & 3) != 2 || !composer.getSkipping()) {
                    // content always receives 0 as its changed argument, not the incoming value.
                    this.content.invoke(composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                if((((int)(((Number)changedArg).intValue())) & 3) != 2 || !composer.getSkipping()) {
                    this.content.invoke(composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
