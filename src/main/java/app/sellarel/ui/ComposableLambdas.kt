package app.sellarel.ui

/**
 * Shared lambda instances. Their integer keys must not change or collide with other composable
 * lambdas.
 */
object ComposableLambdas {
    @JvmField
    val spacerBoxLambda = EmptyBoxContent.INSTANCE
    @JvmField
    val emptyLambda = LabelText.SecureOnly
    @JvmField
    val iconLambda = LabelText.MuteDetection
}
