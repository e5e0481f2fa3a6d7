package app.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await as awaitTask

/** Suspends until the Play services task completes and gives its result (its failure is thrown). */
suspend fun <T> Task<T>.await(): T = awaitTask()
