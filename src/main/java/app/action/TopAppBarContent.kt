package app.action

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.ui.compose2.BackArrowIconLambda

class TopAppBarContent private constructor(
    val variant: Int,
    val topBarContainerColor: Color,
    /**
     * Holds a () -> Unit for variant 0 and a State of () -> Unit for variant 1. The casts in invoke
     * rely on this pairing.
     */
    val topBarContent: Any,
) : @Composable () -> Unit {

    constructor(containerColor: Color, onClickClose: () -> Unit) : this(0, containerColor, onClickClose)

    constructor(mutableState: State<() -> Unit>, color: Color) : this(1, color, mutableState)

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> {
                val colors = TopAppBarDefaults.topAppBarColors(containerColor = topBarContainerColor)
                // The header slot is always ComposableLambdaHolder.welcomeHeaderLambda. Only the
                // colour and the back action vary.
                TopAppBar(
                    title = ComposableLambdaHolder.welcomeHeaderLambda,
                    navigationIcon = { ErrorContent(topBarContent as () -> Unit, 0)() },
                    colors = colors,
                )
            }
            else -> {
                // The click handler is read from the state on every composition, so a new handler
                // placed in the state takes effect without rebuilding this object.
                IconButton(onClick = (topBarContent as State<() -> Unit>).value) {
                    BackArrowIconLambda(topBarContainerColor)()
                }
            }
        }
    }
}
