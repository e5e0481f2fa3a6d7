package app.ui.compose2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import app.mission.ui.ScreenActionRunner;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Same as the activity button, but the remembered ScreenActionRunner is keyed only on the title
 * and onClick.
 */
public final class PlainButtonContent implements Function2 {
    public final String title;
    public final Function0 onClick;

    public PlainButtonContent(String str, Function0 valueProvider) {
        this.title = str;
        this.onClick = valueProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String str = this.title;
            Function0 valueProvider = this.onClick;
            composer.startReplaceableGroup(-938184538);
            // Using | rather than || makes both checks run on every pass.
            boolean zI = composer.changed(str) | composer.changed(valueProvider);
            Object objF = composer.rememberedValue();
            if (zI || objF == Composer.Companion.getEmpty()) {
                objF = new ScreenActionRunner(str, valueProvider, 3);
                composer.updateRememberedValue(objF);
            }
            Function0 valueProvider2 = (Function0) objF;
            composer.endReplaceableGroup();
            PaddingValues paddingValuesImpl = ButtonDefaults.INSTANCE.getContentPadding();
            ButtonColors jE = JavaComposeBridge.textButtonColors(0L, ColorKt.Color(4278190080L), composer, 0);
            ButtonKt.TextButton(valueProvider2, null, false, null, jE, null, null, null, null, (Function3) ActionButtonLabels.plainActionLabel, composer, 805306368, 494);
        }
        return Unit.INSTANCE;
    }
}
