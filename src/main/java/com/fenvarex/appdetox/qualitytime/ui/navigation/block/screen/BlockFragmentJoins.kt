package com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import app.block.ui.BlockUiStateCollector
import app.block.ui.PermittedAppsCollector
import app.ui.compose2.startAdSdk
import kotlinx.coroutines.flow.catch

// The names BlockFragment calls, joined to the app.block.ui classes that do the work.

/** The themed block screen (BlockFragmentContent's outer mode). */
@Composable
fun BlockFragmentContent(block: BlockFragment) = app.block.ui.BlockFragmentContent(block, 2).Content()

/** Starts the ad SDK, then feeds the banner flag to the ad mode. */
suspend fun BlockFragment.blockUiStateCollector(): Nothing {
    viewModel.startAdSdk(requireContext())
    BlockUiStateCollector(this).invoke()
}

suspend fun BlockFragment.permittedAppsFilterStateCollector() = PermittedAppsCollector(this).invoke()

/**
 * The view's lifecycle pauses and resumes a loaded banner's auto refresh (BlockScreenCollector's
 * job; its lambda classes are not in the tree).
 */
suspend fun BlockFragment.blockScreenCollector() {
    viewLifecycleOwner.lifecycle.eventFlow.catch { }.collect { event ->
        val adView = _binding.get()?.adView
        if (adView != null && viewModel.uiState.value == true) {
            if (event == Lifecycle.Event.ON_RESUME) adView.startAutoRefresh()
            if (event == Lifecycle.Event.ON_PAUSE) adView.stopAutoRefresh()
        }
    }
}
