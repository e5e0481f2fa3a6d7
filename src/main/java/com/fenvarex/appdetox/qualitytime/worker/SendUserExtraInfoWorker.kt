/*
 * Sends the user's extra info to the backend in one background run: login history first, then the
 * advertising ID, then the network and SIM country ISO codes. Each use case is awaited in turn on
 * the IO dispatcher, so a thrown exception skips the later steps and the worker does not return
 * success.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.GetAdIdUseCase
import usecase.GetNetworkCountryIsoUseCase
import usecase.GetSimCountryIsoUseCase
import usecase.UpdateLoginHistoryUseCase
import usecase.UpdateUserAdIdUseCase
import usecase.UpdateUserLocationInfoUseCase

@HiltWorker
class SendUserExtraInfoWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val updateLoginHistory: UpdateLoginHistoryUseCase,
    private val updateUserAdId: UpdateUserAdIdUseCase,
    private val updateUserLocationInfo: UpdateUserLocationInfoUseCase,
    private val getAdId: GetAdIdUseCase,
    private val getNetworkCountryIso: GetNetworkCountryIsoUseCase,
    private val getSimCountryIso: GetSimCountryIsoUseCase,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        updateLoginHistory()
        // The ad ID is fetched immediately before it is sent, so each run uploads the current
        // value.
        updateUserAdId(getAdId())
        updateUserLocationInfo(getNetworkCountryIso(), getSimCountryIso())
        Result.success()
    }
}
