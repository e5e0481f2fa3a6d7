/*
 * Renders an icon button whose click action is built once and reused until itemId or selected
 * changes. A BreakModeMapper made from selected supplies the button's content.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.util3.Unit;
import u7.Function0;
import u7.Function2;

/**
 * Holds the values the click action captures, all passed unchanged to UsageAlertClickAction.
 */
public final class IconButtonContent implements Function2 {
    public final Context context;
    public final MutableState visibleState;
    public final MutableState countState;
    public final Long itemId;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean selected;

    public IconButtonContent(Context context, 
                       MutableState visibleState, 
                       MutableState countState, 
                       Long itemId, 
                       Function0 onClick, 
                       Function0 onLongClick, 
                       boolean selected) {
        this.context = context;
        this.visibleState = visibleState;
        this.countState = countState;
        this.itemId = itemId;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        if ((rootChange & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            composer.e(1624113788);
            boolean itemIdChanged = composer.I(itemId);
            boolean selectedChanged = composer.c(selected);
            Object onClickAction = composer.f();
            // A new action is built when I(itemId) or c(selected) returns true, or when f()
            // returns the very object Composer.Companion.a. Otherwise the object from f() is used
            // as is. Only itemId and selected are compared, so the other captured values stay as
            // they were when the stored action was made.
            if (itemIdChanged || selectedChanged || onClickAction == Composer.Companion.a) {
                onClickAction = new UsageAlertClickAction(context, 
                    visibleState, 
                    countState, 
                    itemId, 
                    onClick, 
                    onLongClick, 
                    selected);
                composer.C(onClickAction);
            }

            // G() is called on both paths, whether or not a new action was built.
            composer.G();

            // The stored object is cast to Function0 and passed as the click argument. The content
            // lambda is made through ComposableLambdaKt.b with a fixed key and carries selected.
            IconButtonKt.a((Function0) onClickAction, null, false, null, null, ComposableLambdaKt.b(composer, -1035542745, new BreakModeMapper(selected)), composer, 196608, 30);
        }

        return Unit.a;
    }
}
