/*
 * Draws a display-only toggle for a fixed checked value. kind picks the widget: 0 gives a Material
 * Checkbox, and any other value gives a SwitchWidgets.SwitchItem.
 */
package app.ui.screens;

import app.ui.compose2.SwitchWidgets;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import app.compose.JavaComposeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckboxContent implements Function2 {

    /**
     * Only 0 is tested, so 1, 7 or -1 all take the switch branch.
     */
    public final int kind;
    public final boolean checked;

    public CheckboxContent(boolean checked, int kind) {
        this.kind = kind;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CheckboxColors checkboxColors = JavaComposeBridge.checkboxColors(ColorKt.Color(4278891231L), composer, 0);
                    // A null change handler and an enabled argument of false leave the box
                    // unclickable. Its colours come from checkboxColors with one fixed colour
                    // value.
                    CheckboxKt.Checkbox(this.checked, null, null, false, checkboxColors, null, composer, 48, 44);
                }
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Gets the same checked value and the same null and false arguments as the
                    // checkbox.
                    SwitchWidgets.INSTANCE.SwitchItem(this.checked, null, null, false, composer2, 48, 12);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
