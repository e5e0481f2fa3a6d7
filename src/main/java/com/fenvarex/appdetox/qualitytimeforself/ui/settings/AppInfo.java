package com.fenvarex.appdetox.qualitytimeforself.ui.settings;

import android.content.pm.ApplicationInfo;

/**
 * Copy of an ApplicationInfo with an extra display name for the app chooser rows.
 */
public class AppInfo extends ApplicationInfo {
    /**
     * Stores the display name of the application.
     */
    public String displayName;

    public AppInfo(final ApplicationInfo orig) {
        super(orig);
    }
}
