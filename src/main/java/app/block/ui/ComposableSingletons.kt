package app.block.ui

/**
 * Each stateless content lambda is wrapped exactly once, so every use shares the same final
 * instance.
 */
object ComposableSingletons {
    // These are set in the static initializer, so every field is assigned before first use and
    // never changes after.
    // This reuses IconContentLambdas like lambdaOne, but with its second member and a
    // different int key.
    @JvmField
    val lambdaOne = IconContentLambdas.contentFirst
    @JvmField
    val lambdaTwo = CloseIcon.INSTANCE
    @JvmField
    val lambdaThree = AddIconComposable.INSTANCE
    @JvmField
    val lambdaFour = EmptyStateItem.INSTANCE
    @JvmField
    val lambdaFive = LoadingItem.INSTANCE
    @JvmField
    val lambdaSix = ArrowBackIconComposable.INSTANCE
    @JvmField
    val lambdaSeven = IconContentLambdas.contentSecond
    @JvmField
    val lambdaEight = DoneIconComposable.INSTANCE
    @JvmField
    val lambdaNine = SectionHeaderItem.INSTANCE
    @JvmField
    val lambdaTen = StickyHeaderItem.INSTANCE
}
