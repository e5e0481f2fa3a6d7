package app.action

/**
 * Composable bodies wrapped once when the class loads and shared by every caller. Each integer is
 * the lambda's group key, so keep the keys distinct and unchanged. Field names do not decide the
 * content; the second argument does.
 */
object ComposableLambdaHolder {
    /**
    * TopAppBarContent passes this as the first argument of AppBarKt.d.
    */
    @JvmField
    val welcomeHeaderLambda = DialogSlotContent.radioFixedSlot
    @JvmField
    val providerListLambda = CloseIconContent.INSTANCE
    @JvmField
    val emailFormLambda = DialogSlotContent.radioCustomSlot
    @JvmField
    val passwordFormLambda = DialogSlotContent.retryIconSlot
    @JvmField
    val signInButtonLambda = ButtonLabelContent.primaryButtonText
    @JvmField
    val signUpButtonLambda = DialogSlotContent.emptyTitleSlot
    @JvmField
    val forgotPasswordLambda = DialogSlotContent.noticeTextSlot
    @JvmField
    val termsFooterLambda = PendingIconContent.INSTANCE
}
