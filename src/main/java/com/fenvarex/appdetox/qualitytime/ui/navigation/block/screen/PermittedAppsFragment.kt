/*
 * Shows the permitted-apps screen as a ComposeView built in code, with a view model scoped to this
 * fragment itself. The collector launched in onViewCreated runs in the view lifecycle scope. It is
 * therefore cancelled when the view is destroyed and restarted with each new view, and the
 * composition is disposed along with the view.
 */
package com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.viewmodel.EventChannelViewModel

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class PermittedAppsFragment : Fragment() {

    val viewModel: EventChannelViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PermittedAppsContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            permittedAppsStateCollector()
        }
    }


}
