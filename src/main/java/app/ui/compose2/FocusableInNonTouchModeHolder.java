/*
 * Holds one shared FocusableInNonTouchModeElement instance, created once when the class loads and
 * read by every caller.
 */
package app.ui.compose2;

import com.fenvarex.appdetox.qualitytime.util.CustomFocusableKt$FocusableInNonTouchModeElement$1;

public abstract class FocusableInNonTouchModeHolder {
    public static final CustomFocusableKt$FocusableInNonTouchModeElement$1 element;

    static {
        element = new CustomFocusableKt$FocusableInNonTouchModeElement$1();
    }
}
