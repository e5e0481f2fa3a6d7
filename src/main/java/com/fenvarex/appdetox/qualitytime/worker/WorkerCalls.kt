package com.fenvarex.appdetox.qualitytime.worker

import app.data5.DeleteDuplicateUseCase
import app.ui.compose2.QualityTimeNotifier
import androidx.work.ListenableWorker
import kotlinx.coroutines.asCoroutineDispatcher

// The workers' names for their helpers' members.

/** The notice shown while the work runs expedited; [type] keeps the workers' notices apart. */
fun QualityTimeNotifier.createForegroundInfo(type: Int) = createForegroundInfo(id = type)

/** Removes the usage reports stored twice. */
suspend operator fun DeleteDuplicateUseCase.invoke() = deleteDuplicate()

/** The worker's own dispatcher: its background executor. */
fun CaseDispatcher(worker: ListenableWorker) = worker.backgroundExecutor.asCoroutineDispatcher()
