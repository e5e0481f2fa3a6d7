package app.sellarel.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.runtime.Composable

class SpacerContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Spacer of size 80 via SizeKt.g. ScaffoldContent passes it to the scaffold through
        // eighthLambda.
        Spacer(Modifier.height(80.dp))
    }

    companion object {
        @JvmField
        val INSTANCE = SpacerContent()
    }
}
