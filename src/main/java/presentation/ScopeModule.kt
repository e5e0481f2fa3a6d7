package presentation

import kotlinx.coroutines.CoroutineScope

/** Hands the tracker's coroutine scope to its component graph. */
class ScopeModule(@JvmField val scope: CoroutineScope)
