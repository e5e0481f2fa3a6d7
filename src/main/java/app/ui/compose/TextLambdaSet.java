/*
 * Supplies small composable bodies, mostly single text labels, as Function2 objects that Compose
 * calls with a Composer and a changed-flags integer. Fifteen shared instances cover kinds 0 to 14,
 * and invoke switches on kind. Kind 0 shows a fixed string, while most other kinds load a string
 * resource through stringResource. Kinds 3 and 11 also apply the theme's titleMedium style, and
 * kinds 2, 4 and 14 draw nothing. ComposableLambdas wraps textSet1 and textSet2 in
 * ComposableLambdaImpl objects.
 */
package app.ui.compose;

import androidx.compose.material3.MaterialTheme;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class TextLambdaSet implements Function2 {
    /**
     * Instances are stateless apart from kind, so one of each is shared. The name suffix does not
     * match the kind: textSet1 has kind 0 and textSet2 has kind 1. emptySet, emptySetTwo and
     * emptySetThree hold kinds 2, 4 and 14.
     */
    public static final TextLambdaSet textSet1 = new TextLambdaSet(0);
    public static final TextLambdaSet textSet2 = new TextLambdaSet(1);
    public static final TextLambdaSet emptySet = new TextLambdaSet(2);
    public static final TextLambdaSet textSetFour = new TextLambdaSet(3);
    public static final TextLambdaSet emptySetTwo = new TextLambdaSet(4);
    public static final TextLambdaSet textSet5 = new TextLambdaSet(5);
    public static final TextLambdaSet textSet6 = new TextLambdaSet(6);
    public static final TextLambdaSet textSet7 = new TextLambdaSet(7);
    public static final TextLambdaSet textSet8 = new TextLambdaSet(8);
    public static final TextLambdaSet textSet9 = new TextLambdaSet(9);
    public static final TextLambdaSet textSet10 = new TextLambdaSet(10);
    public static final TextLambdaSet textSetEleven = new TextLambdaSet(11);
    public static final TextLambdaSet textSetTwelve = new TextLambdaSet(12);
    public static final TextLambdaSet textSetThirteen = new TextLambdaSet(13);
    public static final TextLambdaSet emptySetThree = new TextLambdaSet(14);

    // Selects which composable content this instance renders.
    public final int kind;

    /**
     * Any int is accepted; nothing checks the value here.
     */
    public TextLambdaSet(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind outside 0 to 13 falls to the default branch, which, like cases 2 and 4, only
        // evaluates the skip condition. In every case, when the low two bits of changedArg equal 2
        // and composer.getSkipping() returns true, the branch calls only composer.skipToGroupEnd().
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // This draw test is the negation of the skip test, so text is drawn unless both
                // parts hold. With changedArg 0, 0 & 3 = 0, so the label is drawn even while
                // getSkipping() returns true. With changedArg 2 it is drawn only when
                // getSkipping() is false.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Kind 0 is the only one with a literal string instead of a resource. It also
                    // passes 6 where every resource-backed kind passes 0 as the flags argument
                    // after the composer.
                    JavaComposeBridge.text("Alert", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // stringResource reads the text through the current composer. Kind 1 and kind
                    // 12 load the same resource id, so textSet2 and textSetTwelve render the same
                    // label.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951784, composer2, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                }
                break;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Kinds 3 and 11 differ from the plain labels in two places. They pass the
                    // titleMedium style, read from MaterialTheme typography for this composer, in
                    // the style position. They also end with 65534 where the plain labels end with
                    // 131070.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952084, composer4, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer4, 0).getTitleMedium(), composer4, 0, 0, 65534);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    break;
                }
                break;
            case 5:
                Composer composer6 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // Kinds 5 through 10 follow the same shape as kind 1, each with its own
                    // resource id and no explicit style.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952177, composer6, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer7 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952210, composer7, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952218, composer8, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 8:
                Composer composer9 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952211, composer9, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 9:
                Composer composer10 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952219, composer10, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            case 10:
                Composer composer11 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952212, composer11, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            case 11:
                Composer composer12 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    // Same styled form as kind 3, with a different resource id.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131952271, composer12, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer12, 0).getTitleMedium(), composer12, 0, 0, 65534);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            case 12:
                Composer composer13 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951784, composer13, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            case 13:
                Composer composer14 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer14.getSkipping()) {
                    // Kind 13 is the last kind that draws anything; the next shared instance,
                    // emptySetThree, falls through to the default branch.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951800, composer14, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            default:
                // emptySetThree is the only shared instance that reaches this branch, so it
                // renders nothing at all.
                Composer composer15 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                    break;
                }
                break;
        }
        // Every kind, including the ones that draw nothing, returns the same Unit.INSTANCE value.
        return Unit.INSTANCE;
    }
}
