package app.ui.compose2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class CancelIconLambda {

    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.Cancel, Icons.Filled.Cancel.name)
    }

    companion object {
        val instance = CancelIconLambda()
    }
}
