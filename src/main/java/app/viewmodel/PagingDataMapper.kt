package app.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import app.model.UsageAlert

/**
 * Two-argument suspend lambda applied to each PagingData emission. It passes the emission to
 * PagingDataTransforms.map together with a ReferralCodeResolver bound to the view model.
 * (Kotlin: Java can't call paging's suspend map.)
 */
class PagingDataMapper(
    val viewModel: HomeViewModel2,
) : suspend (PagingData<UsageAlert>) -> PagingData<UsageAlert> {
    // Each emission is mapped on its own, so one emission's pagingData is never seen by another.
    override suspend fun invoke(pagingData: PagingData<UsageAlert>): PagingData<UsageAlert> =
        pagingData.map { item -> ReferralCodeResolver(item, viewModel).invoke() }
}
