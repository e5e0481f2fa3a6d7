/*
 * Gives SellaRel a second name, LockProfilesV2; both are one type.
 */
package app.model

typealias LockProfilesV2 = SellaRel
