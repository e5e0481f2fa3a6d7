/*
 * Lets code name app.lock.model.IconType as PageModel; both are one type.
 */
package app.model

typealias PageModel = app.lock.model.IconType
