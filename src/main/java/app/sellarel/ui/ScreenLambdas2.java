/*
 * Shared ComposableLambdaImpl wrappers, one per content lambda, each built once at class load with
 * its own fixed integer key and false as the last argument. Other classes read these fields
 * directly: ScaffoldContent passes eighthLambda to ScaffoldKt.b and TopBarContent2 passes
 * sixthLambda as the first argument to AppBarKt.d.
 */
package app.sellarel.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenLambdas2 {
    /**
     * Wraps HintTextContent, which shows the lock_profile_items_hint string in bold.
     */
    public static final ComposableLambdaImpl hintTextLambda = new ComposableLambdaImpl(-1708532669, HintTextContent.INSTANCE, false);
    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(-207090126, BadgedNotificationIcon.INSTANCE, false);
    public static final ComposableLambdaImpl thirdLambda = new ComposableLambdaImpl(-1523144151, FreeBreakfastIcon.INSTANCE, false);
    public static final ComposableLambdaImpl fourthLambda = new ComposableLambdaImpl(-1023282247, EmptyMessage.INSTANCE, false);
    public static final ComposableLambdaImpl fifthLambda = new ComposableLambdaImpl(633068640, CalendarIcon2.INSTANCE, false);
    /**
     * The only field here that wraps a LabelVariant value instead of an INSTANCE singleton.
     */
    public static final ComposableLambdaImpl sixthLambda = new ComposableLambdaImpl(-2024914095, LabelVariant.labelKind18, false);
    /**
     * Wraps CloseIconContent, the white close icon.
     */
    public static final ComposableLambdaImpl seventhLambda = new ComposableLambdaImpl(-135195649, CloseIconContent.INSTANCE, false);
    /**
     * Wraps SpacerContent, the Spacer with height argument 80.
     */
    public static final ComposableLambdaImpl eighthLambda = new ComposableLambdaImpl(170109548, SpacerContent.INSTANCE, false);
    public static final ComposableLambdaImpl ninthLambda = new ComposableLambdaImpl(-1793891745, StepLabel.INSTANCE, false);
    public static final ComposableLambdaImpl tenthLambda = new ComposableLambdaImpl(1723222232, BreakfastIconContent.INSTANCE, false);
    public static final ComposableLambdaImpl eleventhLambda = new ComposableLambdaImpl(39072072, HeaderText.INSTANCE, false);
    public static final ComposableLambdaImpl twelfthLambda = new ComposableLambdaImpl(-153657983, CalendarIcon.INSTANCE, false);
    public static final ComposableLambdaImpl thirteenthLambda = new ComposableLambdaImpl(41522129, ElevatedCardTextContent.INSTANCE, false);
    public static final ComposableLambdaImpl fourteenthLambda = new ComposableLambdaImpl(-772279067, AddButtonContent.INSTANCE, false);
    public static final ComposableLambdaImpl fifteenthLambda = new ComposableLambdaImpl(1112849910, SpacerLazyItem.INSTANCE, false);
    public static final ComposableLambdaImpl sixteenthLambda = new ComposableLambdaImpl(111729666, ElevatedCardText.INSTANCE, false);
}
