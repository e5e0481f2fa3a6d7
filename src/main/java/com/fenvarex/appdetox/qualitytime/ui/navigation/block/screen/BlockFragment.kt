/*
 * Hosts the block screen: an inflated data-binding layout whose Compose view renders
 * BlockFragmentContent, with a view model shared from the parent fragment. onCreateView keeps the
 * binding only through a weak reference, and onViewCreated and onDestroyView read it from there.
 * The collectors launched in onViewCreated live in the view lifecycle scope, so they end when the
 * view is destroyed and start again with each new view.
 */
package com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import databinding.BlockBinding
import di.ViewModelFactory
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import app.viewmodel.PageViewModel

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class BlockFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var _binding: WeakReference<BlockBinding>

    /**
     * The owner is the parent fragment, so this fragment and its siblings share one PageViewModel;
     * requireParentFragment throws if this fragment is not nested.
     */
    val viewModel: PageViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        }
    )

    /**
     * Moves two of the collectors onto Dispatchers.Default; an exception escaping them is printed
     * instead of crashing the app.
     */
    private val coroutineContext =
        Dispatchers.Default + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    val uiState by lazy { viewModel.uiState }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BlockBinding.inflate(inflater, container, false)
        _binding = WeakReference(binding)
        binding.apply {
            this.viewModel = this@BlockFragment.uiState
            lifecycleOwner = this@BlockFragment.viewLifecycleOwner
            composeView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                setContent {
                    BlockFragmentContent(block = this@BlockFragment)
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The ad view is destroyed while the binding can still be reached, before the reference is
        // cleared; if the reference was already collected, the safe calls skip this.
        _binding.get()?.adView?.destroy()
        _binding.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch(coroutineContext) { blockUiStateCollector() }
        viewLifecycleOwner.lifecycleScope.launch {
            permittedAppsFilterStateCollector()
        }
        // Layout changes of the space view, collected while the view lifecycle is started.
        _binding.get()?.space?.let { space ->
            val measure: (View) -> Int = { it.height }
            // The layout listener exists only while the flow is collected. flowWithLifecycle stops
            // collection when the view drops below STARTED, awaitClose then removes the listener,
            // and it is added again on restart.
            callbackFlow {
                val listener = View.OnLayoutChangeListener { changed, _, _, _, _, _, _, _, _ ->
                    trySend(measure(changed))
                }
                space.addOnLayoutChangeListener(listener)
                awaitClose { space.removeOnLayoutChangeListener(listener) }
            }
                .onCompletion { }
                .flowOn(Dispatchers.Main.immediate)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        viewLifecycleOwner.lifecycleScope.launch(coroutineContext) { blockScreenCollector() }
    }
}
