/*
 * Resumption frame for a suspended handleNotification call; invokeSuspend stores the resumed
 * value, marks re-entry in the label's high bit and calls the handler again with a null
 * notification.
 */
package app.notifications.blocking;

import android.service.notification.StatusBarNotification;

import app.ui.compose.NotificationHandler;

import m7.c_2;

public final class NotificationContinuation extends c_2 {

    public Object result;

    public int label;

    public final NotificationHandler handler;

    /**
     * This class never sets this field or notification.
     */
    public NotificationHandler savedHandler;

    public StatusBarNotification notification;

    public NotificationContinuation(NotificationHandler handler, k7.e continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleNotification(null, this);
    }
}
