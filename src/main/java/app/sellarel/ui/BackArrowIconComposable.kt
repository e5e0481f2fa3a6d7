package app.sellarel.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class BackArrowIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // No modifier is passed, unlike the call icon, which sets its own size.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, Icons.AutoMirrored.Filled.ArrowBack.name)
    }

    companion object {
        @JvmField
        val instance = BackArrowIconComposable()
    }
}
