/*
 * Renders one string resource as text through JavaComposeBridge.text when invoked with a Composer
 * and a flags number. It skips the group when the low two flag bits equal 2 and the composer
 * allows it; the shared instance serves as a reusable content lambda.
 */
package app.ui.compose2;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import app.compose.JavaComposeBridge;

public final class TextLambda implements kotlin.jvm.functions.Function2 {

    public static final TextLambda instance = new TextLambda();

    public TextLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Unlike the text slots of ComposableLambdaSwitch, this call passes 3 as the tenth
            // argument and 130558 instead of 131070 as the last one.
            JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951649, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 3, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130558);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
