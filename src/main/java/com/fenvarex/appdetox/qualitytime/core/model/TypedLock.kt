/*
 * Gives app.model.BreakProcess a second name in the core model package.
 */
package com.fenvarex.appdetox.qualitytime.core.model

typealias TypedLock = app.model.BreakProcess
