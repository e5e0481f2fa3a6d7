package app.ui.compose2;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import app.action.LambdaAction;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Button whose click action is remembered and rebuilt only when the title, the activity or onClick
 * changes.
 */
public final class ActionButtonContent implements Function2 {
    public final String title;
    public final Function0 onClick;

    public ActionButtonContent(String str, Function0 valueProvider) {
        this.title = str;
        this.onClick = valueProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A skip needs bit 0 clear and bit 1 set, i.e. (flags & 3) == 2.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The cast throws if the provided value is not a ComponentActivity.
            ComponentActivity currentActivity = (ComponentActivity) composer.consume(ActivityLocals.localActivity);
            String str = this.title;
            Function0 valueProvider = this.onClick;
            composer.startReplaceableGroup(-938207120);
            // Non-short-circuit | makes all three checks run on every pass, even after an earlier
            // one reports a change.
            boolean zI = composer.changed(str) | composer.changedInstance(currentActivity) | composer.changed(valueProvider);
            Object objF = composer.rememberedValue();
            if (zI || objF == Composer.Companion.getEmpty()) {
                objF = new LambdaAction(16, str, currentActivity, valueProvider);
                composer.updateRememberedValue(objF);
            }
            Function0 valueProvider2 = (Function0) objF;
            composer.endReplaceableGroup();
            PaddingValues paddingValuesImpl = ButtonDefaults.INSTANCE.getContentPadding();
            ButtonColors jE = JavaComposeBridge.textButtonColors(0L, ColorKt.Color(4278190080L), composer, 0);
            ButtonKt.TextButton(valueProvider2, null, false, null, jE, null, null, null, null, (Function3) ActionButtonLabels.activityActionLabel, composer, 805306368, 494);
        }
        return Unit.INSTANCE;
    }
}
