/*
 * Lets an attached fragment get a QTActivitySupport from its host context.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.base;

public interface ActivitySupportProvider {
    QTActivitySupport getActivitySupport();
}
