/*
 * Holds eighteen prebuilt ComposableLambdaImpl wrappers, each pairing a fixed integer key with a
 * shared content object. The objects include LabelText and LabelVariant constants, a chevron, a
 * pending icon, a loading footer and the list title. The static initializer creates all of them
 * together when the class is first initialized, and the final fields keep them for every later
 * read.
 */
package app.sellarel.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Only static members are declared, so the class carries no instance state and callers use the
 * fields directly.
 */
public abstract class AppListComposables {
    /**
     * Every field here is final and assigned exactly once in the static block below, so reading
     * any one of them makes the JVM create all eighteen wrappers, in contentA to contentR order.
     */
    public static final ComposableLambdaImpl contentA;
    public static final ComposableLambdaImpl contentB;
    public static final ComposableLambdaImpl contentC;
    public static final ComposableLambdaImpl contentD;
    public static final ComposableLambdaImpl contentE;
    public static final ComposableLambdaImpl contentF;
    public static final ComposableLambdaImpl contentG;
    public static final ComposableLambdaImpl contentH;
    public static final ComposableLambdaImpl contentI;
    public static final ComposableLambdaImpl contentJ;
    public static final ComposableLambdaImpl contentK;
    public static final ComposableLambdaImpl contentL;
    public static final ComposableLambdaImpl contentM;
    public static final ComposableLambdaImpl contentN;
    public static final ComposableLambdaImpl contentO;
    public static final ComposableLambdaImpl contentP;
    public static final ComposableLambdaImpl contentQ;
    public static final ComposableLambdaImpl contentR;

    static {
        // Each step takes a singleton content object and wraps it with its own integer key. The
        // keys in this block all differ from one another.
        LabelText thirdLabel = LabelText.thirdLabel;
        ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(351124092, thirdLabel, false);
        contentA = composableLambdaImpl;
        // The instance singletons are the same object on every read, so each wrapper and its
        // content are shared by all callers.
        PaddedTitleLabel paddedTitleLabel = PaddedTitleLabel.instance;
        ComposableLambdaImpl composableLambdaImpl2 = new ComposableLambdaImpl(-2014023992, paddedTitleLabel, false);
        contentB = composableLambdaImpl2;
        LoadingFooterItem loadingFooterItem = LoadingFooterItem.instance;
        ComposableLambdaImpl composableLambdaImpl3 = new ComposableLambdaImpl(716348846, loadingFooterItem, false);
        contentC = composableLambdaImpl3;
        ChevronIcon chevronIcon = ChevronIcon.instance;
        ComposableLambdaImpl composableLambdaImpl4 = new ComposableLambdaImpl(-461791859, chevronIcon, false);
        contentD = composableLambdaImpl4;
        PaddedHintLabel paddedHintLabel = PaddedHintLabel.instance;
        ComposableLambdaImpl composableLambdaImpl5 = new ComposableLambdaImpl(-531075254, paddedHintLabel, false);
        contentE = composableLambdaImpl5;
        PaddedSubtitleLabel paddedSubtitleLabel = PaddedSubtitleLabel.instance;
        ComposableLambdaImpl composableLambdaImpl6 = new ComposableLambdaImpl(1259257485, paddedSubtitleLabel, false);
        contentF = composableLambdaImpl6;
        PaddedCaptionLabel paddedCaptionLabel = PaddedCaptionLabel.instance;
        ComposableLambdaImpl composableLambdaImpl7 = new ComposableLambdaImpl(951873484, paddedCaptionLabel, false);
        contentG = composableLambdaImpl7;
        AppListTitleContent appListTitleContent = AppListTitleContent.instance;
        ComposableLambdaImpl composableLambdaImpl8 = new ComposableLambdaImpl(-1552761073, appListTitleContent, false);
        contentH = composableLambdaImpl8;
        PlaceholderContent placeholderContent = PlaceholderContent.instance;
        ComposableLambdaImpl composableLambdaImpl9 = new ComposableLambdaImpl(-1860145074, placeholderContent, false);
        contentI = composableLambdaImpl9;
        PaddedTextContent paddedTextContent = PaddedTextContent.instance;
        ComposableLambdaImpl composableLambdaImpl10 = new ComposableLambdaImpl(-69812335, paddedTextContent, false);
        contentJ = composableLambdaImpl10;
        // contentK through contentP, except contentN, wrap LabelVariant constants labelKind0 to
        // labelKind4, each a separate constant.
        LabelVariant labelKind0 = LabelVariant.labelKind0;
        ComposableLambdaImpl composableLambdaImpl11 = new ComposableLambdaImpl(160851223, labelKind0, false);
        contentK = composableLambdaImpl11;
        LabelVariant labelKind1 = LabelVariant.labelKind1;
        ComposableLambdaImpl composableLambdaImpl12 = new ComposableLambdaImpl(56446448, labelKind1, false);
        contentL = composableLambdaImpl12;
        LabelVariant labelKind2 = LabelVariant.labelKind2;
        ComposableLambdaImpl composableLambdaImpl13 = new ComposableLambdaImpl(-1182602255, labelKind2, false);
        contentM = composableLambdaImpl13;
        // contentN wraps PendingIcon, a different object from the PendingIconContent that
        // MainComposables wraps.
        PendingIcon pendingIcon = PendingIcon.instance;
        ComposableLambdaImpl composableLambdaImpl14 = new ComposableLambdaImpl(-1843829771, pendingIcon, false);
        contentN = composableLambdaImpl14;
        LabelVariant labelKind3 = LabelVariant.labelKind3;
        ComposableLambdaImpl composableLambdaImpl15 = new ComposableLambdaImpl(145593231, labelKind3, false);
        contentO = composableLambdaImpl15;
        LabelVariant labelKind4 = LabelVariant.labelKind4;
        ComposableLambdaImpl composableLambdaImpl16 = new ComposableLambdaImpl(-1093455472, labelKind4, false);
        contentP = composableLambdaImpl16;
        // contentQ and contentR reuse LabelText like contentA does, taking its fourthLabel and
        // fifthLabel constants.
        LabelText fourthLabel = LabelText.fourthLabel;
        ComposableLambdaImpl composableLambdaImpl17 = new ComposableLambdaImpl(-1210112241, fourthLabel, false);
        contentQ = composableLambdaImpl17;
        LabelText fifthLabel = LabelText.fifthLabel;
        ComposableLambdaImpl composableLambdaImpl18 = new ComposableLambdaImpl(1845806352, fifthLabel, false);
        contentR = composableLambdaImpl18;
    }
}
