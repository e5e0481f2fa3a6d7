/*
 * Creates four ComposableLambdaImpl wrappers once, at class initialization. They wrap the static
 * instances of ShareTitleContent, AddIconContent2, ShareIconContent and WindowInsetsSpacerItem,
 * each with a fixed key and false as the third argument.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Abstract with only static fields, so it is not instantiated directly.
 */
public abstract class SharedComposables {
    public static final ComposableLambdaImpl shareTitle;
    public static final ComposableLambdaImpl addIcon;
    public static final ComposableLambdaImpl shareIcon;
    public static final ComposableLambdaImpl windowInsetsSpacer;

    static {
        ShareTitleContent shareTitleContent = ShareTitleContent.instance;
        shareTitle = new ComposableLambdaImpl(-877798719, shareTitleContent, false);
        AddIconContent2 addIconContent = AddIconContent2.instance;
        addIcon = new ComposableLambdaImpl(-740422066, addIconContent, false);
        ShareIconContent shareIconContent = ShareIconContent.instance;
        shareIcon = new ComposableLambdaImpl(1043778292, shareIconContent, false);
        WindowInsetsSpacerItem spacerItem = WindowInsetsSpacerItem.instance;
        windowInsetsSpacer = new ComposableLambdaImpl(1080500188, spacerItem, false);
    }
}
