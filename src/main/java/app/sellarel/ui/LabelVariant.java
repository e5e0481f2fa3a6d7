/*
 * Composable text content for a fixed set of labels, chosen by an integer variant set at
 * construction. Nineteen shared instances cover variants 0 to 18. invoke switches on the variant
 * to draw one localized string resource in the title-large style, the label-medium style or the
 * default text style. Every branch checks the changed flags first and skips redrawing when their
 * low two bits equal 2 and the composer allows it, so an unchanged label keeps its earlier output.
 */
package app.sellarel.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme.AppTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class LabelVariant implements Function2 {
    /**
     * The shared instances differ only in their variant, so reusing one passes the same object on
     * every recomposition.
     */
    public static final LabelVariant labelKind0 = new LabelVariant(0);
    public static final LabelVariant labelKind1 = new LabelVariant(1);
    public static final LabelVariant labelKind2 = new LabelVariant(2);

    public static final LabelVariant labelKind3 = new LabelVariant(3);

    public static final LabelVariant labelKind4 = new LabelVariant(4);

    public static final LabelVariant labelKind5 = new LabelVariant(5);

    public static final LabelVariant labelKind6 = new LabelVariant(6);
    public static final LabelVariant labelKind7 = new LabelVariant(7);
    public static final LabelVariant labelKind8 = new LabelVariant(8);
    public static final LabelVariant labelKind9 = new LabelVariant(9);
    public static final LabelVariant labelKind10 = new LabelVariant(10);

    public static final LabelVariant labelKind11 = new LabelVariant(11);

    public static final LabelVariant labelKind12 = new LabelVariant(12);

    public static final LabelVariant labelKind13 = new LabelVariant(13);
    public static final LabelVariant labelKind14 = new LabelVariant(14);

    public static final LabelVariant labelKind15 = new LabelVariant(15);
    public static final LabelVariant labelKind16 = new LabelVariant(16);
    public static final LabelVariant labelKind17 = new LabelVariant(17);
    public static final LabelVariant labelKind18 = new LabelVariant(18);
    /**
     * Fixed for the object's lifetime; it alone decides which branch of invoke runs.
     */
    public final int variant;

    /**
     * Any int is accepted here without a range check.
     */
    public LabelVariant(int v) {
        this.variant = v;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        // Variants 14, 16 and 18 render nothing.
        switch (variant) {
            // Drawn in the title-large style; case 11 is the only other case that uses it.
            case 17:
                Composer composer = (Composer) p1;
                // With flags 2 or 6 and a skipping composer nothing is emitted; with flags 0, 1 or
                // 3 the text is drawn again.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Styled cases pass the typography together with 1572864 and 65534, while
                    // unstyled cases pass null with 0 and 131070; keep these values paired when
                    // moving a case from one form to the other.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951841, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getTitleLarge(), composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            case 16:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Drawn in the default text style, as are cases 12, 10, 9, 5, 4, 3, 2 and 1.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951993, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 14:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Uses the label-medium style, which it shares with cases 8, 7, 6 and 0.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951717, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getLabelMediumMedium(), composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            case 12:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951992, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 11:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951991, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getTitleLarge(), composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            case 10:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 10, 5, 2 and 1 read the same string resource in the same default
                    // style, so they draw identical text.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952014, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The string is looked up through the composer on every drawing pass rather
                    // than being stored in the instance.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951692, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952157, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getLabelMediumMedium(), composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            case 7:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952158, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getLabelMediumMedium(), composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            case 6:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952159, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getLabelMediumMedium(), composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            case 5:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952014, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 4 and 3 differ only in the resource id they read.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951703, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951704, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952014, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952014, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 0:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Case 0 uses the label-medium style, like cases 13, 8, 7 and 6.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951686, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getLabelMediumMedium(), composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            // Reached by variant 18 and by any value the public constructor accepts outside 0 to
            // 17; only the skip handling runs here.
            default:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return  Unit.INSTANCE;
        }
    }
}
