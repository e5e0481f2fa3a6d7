package app.action

import androidx.compose.runtime.Composable

/**
 * Holds the login screen lambda, built once when the class loads and shared.
 */
object LoginScreenLambdaHolder {
    @JvmField
    val loginScreenLambda = PaddingContentLambda
}
