package app.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.fenvarex.appdetox.qualitytime.R

import androidx.compose.runtime.Composable

/**
 * Composable body for the missions accessibility note. ComposableSingletons.resourceText wraps its
 * single INSTANCE, so the same object is reused on every composition.
 */
class ResourceTextContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Text is emitted with the full available width, centred.
        val modifier = Modifier.fillMaxWidth()
        val text = stringResource(R.string.missions_accessibility_note)
        Text(text, modifier = modifier, textAlign = TextAlign.Center)
    }

    companion object {
        @JvmField
        val INSTANCE = ResourceTextContent()
    }
}
