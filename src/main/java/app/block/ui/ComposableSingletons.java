/*
 * Holds ten ComposableLambdaImpl wrappers, each created once in the static initializer around a
 * singleton composable body (icons, list entries, headers) with its own fixed integer key.
 * Composables such as TopAppBarComposable read these fields, so every use shares the same wrapper
 * instance.
 */
package app.block.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Never instantiated here; every member is static.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl lambdaOne;
    public static final ComposableLambdaImpl lambdaTwo;
    public static final ComposableLambdaImpl lambdaThree;
    public static final ComposableLambdaImpl lambdaFour;
    public static final ComposableLambdaImpl lambdaFive;
    public static final ComposableLambdaImpl lambdaSix;
    public static final ComposableLambdaImpl lambdaSeven;
    public static final ComposableLambdaImpl lambdaEight;
    public static final ComposableLambdaImpl lambdaNine;
    public static final ComposableLambdaImpl lambdaTen;

    static {
        // lambdaOne and lambdaSeven wrap two different members of IconContentLambdas.
        IconContentLambdas contentFirst = IconContentLambdas.contentFirst;
        // Compose uses a composable lambda's key for its group, so changing a key changes the
        // group identity of that lambda.
        lambdaOne = new ComposableLambdaImpl(929487736, contentFirst, false);
        CloseIcon instance = CloseIcon.instance;
        lambdaTwo = new ComposableLambdaImpl(1600699031, instance, false);

        AddIconComposable instance2 = AddIconComposable.INSTANCE;
        lambdaThree = new ComposableLambdaImpl(-1307391701, instance2, false);

        EmptyStateItem instance3 = EmptyStateItem.INSTANCE;
        lambdaFour = new ComposableLambdaImpl(1403505200, instance3, false);

        LoadingItem instance4 = LoadingItem.INSTANCE;
        lambdaFive = new ComposableLambdaImpl(1643099326, instance4, false);

        ArrowBackIconComposable instance5 = ArrowBackIconComposable.INSTANCE;
        lambdaSix = new ComposableLambdaImpl(1097505391, instance5, false);

        IconContentLambdas contentSecond = IconContentLambdas.contentSecond;
        lambdaSeven = new ComposableLambdaImpl(-1874087525, contentSecond, false);

        DoneIconComposable instance6 = DoneIconComposable.INSTANCE;
        lambdaEight = new ComposableLambdaImpl(-1140825723, instance6, false);

        SectionHeaderItem instance7 = SectionHeaderItem.INSTANCE;
        lambdaNine = new ComposableLambdaImpl(-1953654121, instance7, false);

        StickyHeaderItem instance8 = StickyHeaderItem.INSTANCE;
        // lambdaTen wraps StickyHeaderItem; this static block runs once, when the class is first
        // used.
        lambdaTen = new ComposableLambdaImpl(646949198, instance8, false);
    }
}
