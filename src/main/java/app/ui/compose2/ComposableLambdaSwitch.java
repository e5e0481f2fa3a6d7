/*
 * Packs twelve small content lambdas into one class: each public slot field holds an instance with
 * a fixed index, and invoke switches on that index to pick a body. Indexes 0, 1, 2, 5, 6, 7, 8 and
 * 10 each render one string resource as text through JavaComposeBridge.text. Indexes 3, 4, 9 and
 * every value reaching default draw nothing and only handle skipping. Every body takes a Composer
 * and a flags number and returns kotlin.Unit, so any slot fits where a two-argument content lambda
 * is wanted.
 */
package app.ui.compose2;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.JavaComposeBridge;

/**
 * Global singletons of Composable lambdas.
 */
public final class ComposableLambdaSwitch implements kotlin.jvm.functions.Function2 {

    /**
     * Each slot is created once during static initialisation and then shared; slotN always carries
     * index N, so slot5 runs case 5 of invoke.
     */
    public static final ComposableLambdaSwitch slot0 = new ComposableLambdaSwitch(0);

    public static final ComposableLambdaSwitch slot1 = new ComposableLambdaSwitch(1);

    public static final ComposableLambdaSwitch slot2 = new ComposableLambdaSwitch(2);

    public static final ComposableLambdaSwitch slot3 = new ComposableLambdaSwitch(3);

    public static final ComposableLambdaSwitch slot4 = new ComposableLambdaSwitch(4);

    public static final ComposableLambdaSwitch slot5 = new ComposableLambdaSwitch(5);

    public static final ComposableLambdaSwitch slot6 = new ComposableLambdaSwitch(6);

    public static final ComposableLambdaSwitch slot7 = new ComposableLambdaSwitch(7);

    public static final ComposableLambdaSwitch slot8 = new ComposableLambdaSwitch(8);

    public static final ComposableLambdaSwitch slot9 = new ComposableLambdaSwitch(9);

    public static final ComposableLambdaSwitch slot10 = new ComposableLambdaSwitch(10);

    public static final ComposableLambdaSwitch slot11 = new ComposableLambdaSwitch(11);

    /**
     * Set once in the constructor and final, so a given instance always runs the same branch of
     * invoke.
     */
    public final int index;

    /**
     * The constructor is public, so any int can be passed; values outside 0 to 10 fall to the
     * default branch, which draws nothing.
     */
    public ComposableLambdaSwitch(int index) {
        this.index = index;
    }

    /**
     * The first argument must be a Composer and the second a Number, or the casts throw
     * ClassCastException; the result is always kotlin.Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the flags equal 2 and the composer reports
                // skipping; example: flags 10 give 10 & 3 = 2, so a skipping composer jumps to the
                // group end, while flags 1 give 1 and the text is emitted again.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The string is looked up through this composer; every text slot passes the
                    // same remaining arguments and differs only in the resource id.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951657, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952160, composer2, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952161, composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                // A case with no content still checks the same flags, so the group is skipped when
                // allowed and otherwise left empty.
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951846, composer6, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951845, composer7, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951647, composer8, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951646, composer9, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951645, composer11, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                } else {
                    composer11.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Reached by slot11 and by any index outside 0 to 10, and it behaves like the empty
            // cases 3, 4 and 9.
            default:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
