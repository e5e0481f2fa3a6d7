/*
 * Selects one of nine text bodies by slotIndex and exposes one shared instance per index as a
 * static field. After the skip guard, a body either returns at once or reads a string resource
 * through StringResources_androidKt.stringResource. It then passes that string to
 * JavaComposeBridge.text with the composer. Indices 7 and 8 branch on Build.VERSION.SDK_INT at 34,
 * and any index above 7 or below 0 runs the default body.
 */
package app.action;

import android.os.Build;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable text slots for dialogs; some variants are empty and some depend on the
 * Android version.
 */
public final class DialogSlotContent implements Function2 {
    /**
     * Index 0: nothing is drawn after the guard.
     */
    public static final DialogSlotContent radioFixedSlot = new DialogSlotContent(0);

    /**
     * Index 1: formats one resource with the single argument "3h".
     */
    public static final DialogSlotContent radioCustomSlot = new DialogSlotContent(1);

    /**
     * Index 2: draws nothing after the guard, like indices 0 and 5.
     */
    public static final DialogSlotContent retryIconSlot = new DialogSlotContent(2);

    /**
     * Index 3: same resource id as index 4, so both instances draw identical text.
     */
    public static final DialogSlotContent emptyTitleSlot = new DialogSlotContent(3);

    public static final DialogSlotContent noticeTextSlot = new DialogSlotContent(4);

    /**
     * Index 5: draws nothing after the guard.
     */
    public static final DialogSlotContent permissionTextSlot = new DialogSlotContent(5);

    /**
     * Index 6: text from the same resource id the default body uses below SDK 34.
     */
    public static final DialogSlotContent androidVersionTextSlot = new DialogSlotContent(6);

    /**
     * Index 7: draws one text only on SDK 34 and above, and nothing otherwise.
     */
    public static final DialogSlotContent androidVersionNoticeSlot = new DialogSlotContent(7);

    /**
     * Index 8, served by the default branch of the switch.
     */
    public static final DialogSlotContent fallbackTextSlot = new DialogSlotContent(8);

    /**
     * Any int is accepted; values outside 0 to 7 all reach the default body.
     */
    public final int slotIndex;

    public DialogSlotContent(int index) {
        this.slotIndex = index;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        switch (slotIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                // When the low two bits of changed equal 2 and composer.getSkipping() is true, every slot
                // calls composer.skipToGroupEnd() and returns without drawing.
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The format array substitutes "3h" into the resource's placeholders; the argument
                // is a constant and is not read from any state.
                String s = StringResources_androidKt.stringResource(2131952005, new Object[] {"3h"}, composer, 0);
                app.compose.JavaComposeBridge.text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Indices 3 and 4 run identical bodies with the same resource id.
                String s = StringResources_androidKt.stringResource(2131952014, composer, 0);
                app.compose.JavaComposeBridge.text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String s = StringResources_androidKt.stringResource(2131952014, composer, 0);
                app.compose.JavaComposeBridge.text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same resource id as the first branch of the default body.
                String s = StringResources_androidKt.stringResource(2131952141, composer, 0);
                app.compose.JavaComposeBridge.text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // On SDK 33 and below this body emits nothing after the guard; on 34 and above it
                // emits one text.
                if (Build.VERSION.SDK_INT >= 34) {
                    String s = StringResources_androidKt.stringResource(2131952139, composer, 0);
                    app.compose.JavaComposeBridge.text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Example: on SDK 33 the first branch draws the same resource as index 6, while on
                // SDK 34 the second branch draws a different one.
                if (Build.VERSION.SDK_INT < 34) {
                    // Each branch has its own startReplaceableGroup key, and each start is matched
                    // by endReplaceableGroup before the return, keeping the composer's groups
                    // balanced.
                    composer.startReplaceableGroup(1584786103);
                    String s = StringResources_androidKt.stringResource(2131952141, composer, 0);
                    app.compose.JavaComposeBridge.text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(1584901640);
                    String s = StringResources_androidKt.stringResource(2131952138, composer, 0);
                    app.compose.JavaComposeBridge.text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
