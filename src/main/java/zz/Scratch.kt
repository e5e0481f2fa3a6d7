/*
 * Throws the exception held by a failed kotlin Result; anything else passes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package zz
fun thr(result: Any?) { if (result is Result.Failure) throw result.exception }
