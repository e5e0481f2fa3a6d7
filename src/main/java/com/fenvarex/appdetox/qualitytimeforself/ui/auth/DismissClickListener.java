/*
 * Dialog button listener that only dismisses its dialog; it keeps no state, so the shared INSTANCE
 * can serve any dialog.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.auth;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        di.dismiss();
    }
}
