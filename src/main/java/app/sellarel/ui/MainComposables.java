/*
 * Holds fourteen prebuilt ComposableLambdaImpl wrappers, each pairing a fixed integer key with a
 * shared content object. The objects are LabelText and LabelVariant constants, a spacer, the
 * pending icon body, an empty sized box and an empty-schedule message. The static initializer
 * builds all of them once when the class is first initialized, and the final fields keep them for
 * every later read.
 */
package app.sellarel.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Only static members are declared, so the class carries no per-instance state.
 */
public abstract class MainComposables {
    /**
     * Each field is assigned once below, following the same key-plus-content pattern as
     * AppListComposables but with keys of its own.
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

    static {
        LabelText sixthLabel = LabelText.sixthLabel;
        ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(-723069874, sixthLabel, false);
        contentA = composableLambdaImpl;
        // SpacerItem is read through INSTANCE, while the other content objects here come from an
        // instance field or a named constant.
        SpacerItem spacerItem = SpacerItem.INSTANCE;
        ComposableLambdaImpl composableLambdaImpl2 = new ComposableLambdaImpl(-1700261278, spacerItem, false);
        contentB = composableLambdaImpl2;
        LabelVariant labelKind6 = LabelVariant.labelKind6;
        ComposableLambdaImpl composableLambdaImpl3 = new ComposableLambdaImpl(1991910530, labelKind6, false);
        contentC = composableLambdaImpl3;
        LabelVariant labelKind7 = LabelVariant.labelKind7;
        ComposableLambdaImpl composableLambdaImpl4 = new ComposableLambdaImpl(1250414784, labelKind7, false);
        contentD = composableLambdaImpl4;
        LabelVariant labelKind8 = LabelVariant.labelKind8;
        ComposableLambdaImpl composableLambdaImpl5 = new ComposableLambdaImpl(-738863544, labelKind8, false);
        contentE = composableLambdaImpl5;
        LabelVariant labelKind9 = LabelVariant.labelKind9;
        ComposableLambdaImpl composableLambdaImpl6 = new ComposableLambdaImpl(1532873121, labelKind9, false);
        contentF = composableLambdaImpl6;
        LabelText eighthLabel = LabelText.eighthLabel;
        ComposableLambdaImpl composableLambdaImpl7 = new ComposableLambdaImpl(159491617, eighthLabel, false);
        contentG = composableLambdaImpl7;
        LabelText ninthLabel = LabelText.ninthLabel;
        ComposableLambdaImpl composableLambdaImpl8 = new ComposableLambdaImpl(1986990656, ninthLabel, false);
        contentH = composableLambdaImpl8;
        LabelVariant labelKind10 = LabelVariant.labelKind10;
        ComposableLambdaImpl composableLambdaImpl9 = new ComposableLambdaImpl(-1700924328, labelKind10, false);
        contentI = composableLambdaImpl9;
        // contentJ takes labelKind5, which comes after the labelKind10 entry in this block, so
        // field letters do not follow labelKind numbers.
        LabelVariant labelKind5 = LabelVariant.labelKind5;
        ComposableLambdaImpl composableLambdaImpl10 = new ComposableLambdaImpl(-2115971913, labelKind5, false);
        contentJ = composableLambdaImpl10;
        // contentK wraps PendingIconContent, which draws the filled Pending icon. contentL wraps
        // EmptyBoxContent2, which draws an empty sized Box.
        PendingIconContent pendingIconContent = PendingIconContent.instance;
        ComposableLambdaImpl composableLambdaImpl11 = new ComposableLambdaImpl(518805043, pendingIconContent, false);
        contentK = composableLambdaImpl11;
        EmptyBoxContent2 emptyBoxContent2 = EmptyBoxContent2.instance;
        ComposableLambdaImpl composableLambdaImpl12 = new ComposableLambdaImpl(815313497, emptyBoxContent2, false);
        contentL = composableLambdaImpl12;
        EmptyScheduleMessage emptyScheduleMessage = EmptyScheduleMessage.instance;
        ComposableLambdaImpl composableLambdaImpl13 = new ComposableLambdaImpl(2053264134, emptyScheduleMessage, false);
        contentM = composableLambdaImpl13;
        // contentN takes seventhLabel even though contentG and contentH hold eighthLabel and
        // ninthLabel, so label numbers are not in field order either.
        LabelText seventhLabel = LabelText.seventhLabel;
        ComposableLambdaImpl composableLambdaImpl14 = new ComposableLambdaImpl(874567166, seventhLabel, false);
        contentN = composableLambdaImpl14;
    }
}
