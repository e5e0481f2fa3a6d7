/*
 * Holds twelve shared ComposableLambdaImpl wrappers, built once at class initialization, that pair
 * fixed integer keys with existing function objects. Four wrap cases of TextLambdaSet, two wrap
 * cases of ContentLambdaD, and the other six wrap singleton instances such as
 * DeleteIconContent.instance. Every reader shares these same wrappers.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Abstract and made only of static fields, so it serves as a holder and needs no instance.
 */
public abstract class ComposeLambdaCache {
    /**
     * Each key in this class is used by only one field.
     */
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-741298138,
        TextLambdaSet.case19, false);

    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-1214557084,
        ViewModelFactory.instance, false);

    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(1432697858,
        ToggleActionHandler.instance, false);

    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(1897386637,
        TextLambdaSet.case10, false);

    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(1644797898,
        SettingsDivider.instance, false);

    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(-1390510901,
        CountLabelUpdate.instance, false);

    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(-1121579543,
        LazyItemListUpdate.instance, false);

    public static final ComposableLambdaImpl lambda8 = new ComposableLambdaImpl(-101884765,
        DeleteIconContent.instance, false);

    public static final ComposableLambdaImpl lambda9 = new ComposableLambdaImpl(-1996291693,
        TextLambdaSet.case12, false);

    public static final ComposableLambdaImpl lambda10 = new ComposableLambdaImpl(-898973804,
        TextLambdaSet.case13, false);

    public static final ComposableLambdaImpl lambda11 = new ComposableLambdaImpl(-777743085,
        ContentLambdaD.case19, false);

    public static final ComposableLambdaImpl lambda12 = new ComposableLambdaImpl(319574804,
        ContentLambdaD.case20, false);
}
