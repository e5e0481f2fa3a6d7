package app.sellarel.ui

import androidx.compose.runtime.Composable

object TopBarLambdas {
    /**
    * Title content for the top bar. The key must stay unique and unchanged.
    */
    @JvmField
    val topBarTitleLambda = PlayButtonContent
}
