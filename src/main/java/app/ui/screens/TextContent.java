/*
 * Draws text from a string resource chosen by kind, through one of four shared instances. Kinds 0,
 * 1 and 2 each look up a resource with stringResource and pass it to JavaComposeBridge.text with
 * the same remaining arguments. Any other kind draws nothing.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.JavaComposeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {

    /**
     * textFirst to textThird are wrapped in ComposableLambdas. textFourth, kind 3, falls to the
     * default branch.
     */
    public static final TextContent textFirst = new TextContent(0);
    public static final TextContent textSecond = new TextContent(1);
    public static final TextContent textThird = new TextContent(2);
    public static final TextContent textFourth = new TextContent(3);
    /**
     * Set once per instance; only the values 0, 1 and 2 produce text.
     */
    public final int kind;

    public TextContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Each branch repeats the skip test. With changed 2 and a composer that may skip,
                // the earlier output is kept and the string is not looked up again.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952007, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Kinds 1 and 2 pass the same resource id, so textSecond and textThird show
                    // the same text.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952014, composer2, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                break;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952014, composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                break;
            default:
                Composer composer4 = (Composer) composerArg;
                // The default branch only applies the skip test and emits no content.
                if ((((Number) changed).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
