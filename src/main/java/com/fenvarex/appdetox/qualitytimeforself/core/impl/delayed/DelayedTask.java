package com.fenvarex.appdetox.qualitytimeforself.core.impl.delayed;

import app.base.main.core.model.AppState;
import app.base.util.tasks.BaseTask;

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException;

/**
 * A unit of work that gets its state through setTask and runs later through execute.
 */
public interface DelayedTask extends BaseTask {

    /**
     * Failures surface as LHException.
     */
    void execute() throws LHException;

    /**
     * Hands the task the state it works with.
     * @param task task state
     */
    void setTask(final AppState task);
}
