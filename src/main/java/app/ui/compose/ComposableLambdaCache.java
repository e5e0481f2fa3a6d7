/*
 * Holds fifteen shared ComposableLambdaImpl wrappers, each pairing a fixed integer key with an
 * existing composable function object and false. The fields are created once, when the class is
 * initialized, so every reader gets the same wrapper rather than a new one. Five wrap static cases
 * of ContentLambdaD, and the rest wrap objects such as AmountSectionLambda.case15 or singleton
 * instances like AddIconContent.instance.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Abstract and made only of static fields, so it works purely as a holder and needs no instance.
 */
public abstract class ComposableLambdaCache {
    /**
     * Reading a wrapped object such as AmountSectionLambda.case15 makes Java initialize that class
     * first, so the wrapped value exists before this wrapper is built.
     */
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1800983016,
        AmountSectionLambda.case15, false);

    /**
     * No two fields in this class share a key, so each wrapper has its own.
     */
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-1933728554,
        SecondaryLabelContent.instance, false);

    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(1754867444,
        ListItemPlaceholder.instance, false);

    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(1843365513,
        ResourceTitleContent.instance, false);

    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(461463077,
        ContentLambdaD.case4, false);

    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(-1671109145,
        ContentLambdaD.case5, false);

    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(-785362756,
        DividerItem2.instance, false);

    public static final ComposableLambdaImpl lambda8 = new ComposableLambdaImpl(1003127623,
        ResourceSubtitleContent.instance, false);

    public static final ComposableLambdaImpl lambda9 = new ComposableLambdaImpl(-378774813,
        OutlinedButtonLabel.instance, false);

    public static final ComposableLambdaImpl lambda10 = new ComposableLambdaImpl(1783620261,
        ContentLambdaD.case0, false);

    public static final ComposableLambdaImpl lambda11 = new ComposableLambdaImpl(-1625600646,
        DividerItem.INSTANCE, false);

    public static final ComposableLambdaImpl lambda12 = new ComposableLambdaImpl(856512827,
        ResourceLabelContent.instance, false);

    public static final ComposableLambdaImpl lambda13 = new ComposableLambdaImpl(934978777,
        AddIconContent.instance, false);

    public static final ComposableLambdaImpl lambda14 = new ComposableLambdaImpl(-949081477,
        ContentLambdaD.case1, false);

    public static final ComposableLambdaImpl lambda15 = new ComposableLambdaImpl(-480450883,
        ContentLambdaD.case2, false);
}
