/*
 * Shows the block screen: it installs the splash screen, draws edge to edge and marks the shared
 * SessionViewModel as showing the block screen. It then inflates a data-bound layout, and if
 * inflating or setting the content throws, the activity recreates itself rather than staying
 * blank.
 */
package com.fenvarex.appdetox.qualitytime

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.core.InjectedAppCompatActivity
import bindings.ActivityBlockBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.viewmodel.SessionViewModel

class BlockActivity : InjectedAppCompatActivity() {
    lateinit var _binding: WeakReference<ViewDataBinding>
    private val viewModel: SessionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen API requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        lifecycleScope.launch {
            viewModel.isBlockScreenActive = true
        }

        runCatching {
            val binding = ActivityBlockBinding.inflate(layoutInflater)
            binding.lifecycleOwner = this
            _binding = WeakReference(binding)
            setContentView(binding.root)
        }.onFailure {
            recreate()
        }
    }

    override fun onDestroy() {
        // This stays unset when inflation threw, so the isInitialized check keeps onDestroy from
        // failing on an uninitialized property.
        if (::_binding.isInitialized) _binding.clear()
        super.onDestroy()
    }
}
