/*
 * Composable button content that builds a click action from the title, the onClick callback and
 * the current activity, then passes it with ActionButtonLabels.activityActionLabel to ButtonKt.c.
 * The composer keeps the click action and rebuilds it only when the title, the activity or onClick
 * changes, so recompositions reuse the same instance.
 */
package app.ui.compose2;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import app.action.LambdaAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
        // When the low two bits of the changed flags equal 2 and composer.s() returns true, only
        // composer.u() runs and no button is emitted. Any other flag value takes the else branch.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            ComponentActivity currentActivity = (ComponentActivity) composer.v(ActivityLocals.localActivity);
            String str = this.title;
            Function0 valueProvider = this.onClick;
            composer.e(-938207120);
            boolean zI = composer.I(str) | composer.k(currentActivity) | composer.I(valueProvider);
            Object objF = composer.f();
            // A new LambdaAction is built when any of the three inputs reported a change or when
            // the stored value is Composer.Companion.a. Otherwise the object from composer.f() is
            // reused.
            if (zI || objF == Composer.Companion.a) {
                objF = new LambdaAction(16, str, currentActivity, valueProvider);
                composer.C(objF);
            }
            Function0 valueProvider2 = (Function0) objF;
            composer.G();
            PaddingValuesImpl paddingValuesImpl = ButtonDefaults.a;
            long jE = ButtonDefaults.e(0L, Color.b, composer, 13);
            ButtonKt.c(valueProvider2, null, false, null, jE, null, null, null, null, ActionButtonLabels.activityActionLabel, composer, 805306368, 494);
        }
        return Unit.INSTANCE;
    }
}
