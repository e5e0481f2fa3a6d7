package app.ui.compose2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

class TextLambda {

    @Composable
    operator fun invoke() {
        // Unlike the other text lambdas this passes an explicit alignment.
        Text(stringResource(2131951649), textAlign = TextAlign.Center)
    }

    companion object {
        val instance = TextLambda()
    }
}
