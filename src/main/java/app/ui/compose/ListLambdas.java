/*
 * On class load, creates a set of composable wrappers. Each one pairs a fixed integer key with a
 * shared lambda from AmountSectionLambda, ContentLambdaD or the icon classes.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Abstract and holding only static fields, so it cannot be instantiated directly and is used
 * through its fields.
 */
public abstract class ListLambdas {
    /**
     * Every field is final and set only in the static block below. Reading any field first
     * triggers that block.
     */
    public static final ComposableLambdaImpl listItemContent;
    public static final ComposableLambdaImpl listHeaderContent;
    public static final ComposableLambdaImpl listFooterContent;
    public static final ComposableLambdaImpl listDividerContent;
    public static final ComposableLambdaImpl iconContent;
    public static final ComposableLambdaImpl checkboxContent;
    public static final ComposableLambdaImpl switchContent;
    public static final ComposableLambdaImpl chevronContent;
    public static final ComposableLambdaImpl emptyStateContent;
    public static final ComposableLambdaImpl buttonContent;
    public static final ComposableLambdaImpl loadingContent;
    public static final ComposableLambdaImpl errorContent;
    public static final ComposableLambdaImpl retryButtonContent;
    public static final ComposableLambdaImpl badgeContent;
    public static final ComposableLambdaImpl badge3Content;
    public static final ComposableLambdaImpl sectionHeaderContent;
    public static final ComposableLambdaImpl sectionFooterContent;
    public static final ComposableLambdaImpl dragHandleContent;
    public static final ComposableLambdaImpl swipeActionContent;
    public static final ComposableLambdaImpl dismissContent;
    public static final ComposableLambdaImpl menuContent;
    public static final ComposableLambdaImpl menu2Content;

    static {
        // All keys in this block are distinct, so each wrapper's group can be told apart from the
        // others.
        listItemContent = new ComposableLambdaImpl(1041589163, AmountSectionLambda.listItemContent, false);
        listHeaderContent = new ComposableLambdaImpl(-1857975133, AmountSectionLambda.listHeaderContent, false);
        listFooterContent = new ComposableLambdaImpl(-1136191333, AmountSectionLambda.listFooterContent, false);
        // Wraps ChevronRightIconD, so this slot draws the filled ChevronRight icon.
        listDividerContent = new ComposableLambdaImpl(1419335613, ChevronRightIconD.instance, false);
        iconContent = new ComposableLambdaImpl(-1725125860, AmountSectionLambda.iconContent, false);
        // Wraps ChevronRightIconE, which draws the ChevronRight icon and not a checkbox.
        checkboxContent = new ComposableLambdaImpl(830401086, ChevronRightIconE.instance, false);
        switchContent = new ComposableLambdaImpl(1980906909, AmountSectionLambda.switchContent, false);
        // Wraps ChevronRightIconF, whose body matches ChevronRightIconB, D and E.
        chevronContent = new ComposableLambdaImpl(241466559, ChevronRightIconF.instance, false);
        emptyStateContent = new ComposableLambdaImpl(982252862, AmountSectionLambda.emptyStateContent, false);
        // Wraps ChevronRightIconB, so the button slot also shows the ChevronRight icon.
        buttonContent = new ComposableLambdaImpl(-381289888, ChevronRightIconB.instance, false);
        // First field taken from ContentLambdaD. The loading, badge and menu wrappers all come
        // from that class.
        loadingContent = new ComposableLambdaImpl(-769972633, ContentLambdaD.loadingContent, false);
        errorContent = new ComposableLambdaImpl(-2047306210, AmountSectionLambda.errorContent, false);
        retryButtonContent = new ComposableLambdaImpl(-1334108291, AmountSectionLambda.retryButtonContent, false);
        badgeContent = new ComposableLambdaImpl(1349964446, ContentLambdaD.badgeContent, false);
        badge3Content = new ComposableLambdaImpl(2063162365, ContentLambdaD.badge3Content, false);
        sectionHeaderContent = new ComposableLambdaImpl(269697045, AmountSectionLambda.sectionHeaderContent, false);
        sectionFooterContent = new ComposableLambdaImpl(-1541870156, AmountSectionLambda.sectionFooterContent, false);
        // Wraps PendingIconContent2, so this slot draws the filled Pending icon.
        dragHandleContent = new ComposableLambdaImpl(-198204368, PendingIconContent2.instance, false);
        swipeActionContent = new ComposableLambdaImpl(-241315114, AmountSectionLambda.swipeActionContent, false);
        dismissContent = new ComposableLambdaImpl(-2052882315, AmountSectionLambda.dismissContent, false);
        menuContent = new ComposableLambdaImpl(360640342, ContentLambdaD.menuContent, false);
        // AmountSectionLambda and ContentLambdaD fields are read during this block, so those
        // classes are initialised while this one loads.
        menu2Content = new ComposableLambdaImpl(-1450926859, ContentLambdaD.menu2Content, false);
    }
}
