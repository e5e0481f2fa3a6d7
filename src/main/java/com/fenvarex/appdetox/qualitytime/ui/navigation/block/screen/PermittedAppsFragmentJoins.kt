package com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.block.ui.PermittedAppsStateCollector

// The names PermittedAppsFragment calls, joined to the app.block.ui classes that do the work.

/** The themed permitted-apps page (PermittedAppsContent's outer kind). */
@Composable
fun PermittedAppsFragment.PermittedAppsContent() = app.block.ui.PermittedAppsContent(this, 2).Content()

suspend fun PermittedAppsFragment.permittedAppsStateCollector() = PermittedAppsStateCollector(this).invoke(viewLifecycleOwner.lifecycleScope)
