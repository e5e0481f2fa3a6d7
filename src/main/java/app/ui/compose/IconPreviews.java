package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconPreviews {
    /**
     * Each wrapper gets its own key around a shared stateless body.
     */
    public static final ComposableLambdaImpl iconPreview = new ComposableLambdaImpl(-290318370, CardIconLambda.instance, false);
    public static final ComposableLambdaImpl iconPreviewAlt = new ComposableLambdaImpl(2128114970, ContentLambdaD.iconPreviewAlt, false);

}
