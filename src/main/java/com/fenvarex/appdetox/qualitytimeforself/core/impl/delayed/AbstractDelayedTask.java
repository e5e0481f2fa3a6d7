/*
 * Base for delayed tasks that keeps the state handed over by setTask in a public field that
 * subclasses can read.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.impl.delayed;

import app.base.main.core.model.AppState;

public abstract class AbstractDelayedTask implements DelayedTask {

    /**
     * Task state
     */
    public AppState task;

    @Override
    public void setTask(final AppState task) {
        this.task = task;
    }

}
