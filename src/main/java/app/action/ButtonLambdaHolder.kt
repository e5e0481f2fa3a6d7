package app.action

/**
 * Button and icon slots built once when the class loads. The shown content comes from the second
 * argument, not the field name. For example, primaryButtonLambda wraps
 * ButtonLabelContent.secondaryButtonText. Keep every key distinct.
 */
object ButtonLambdaHolder {
    /**
    * Used as the label of ProviderButtonContent variant 0.
    */
    /**
    * dismissButtonLambda and backButtonLambda label ActionButtonContent variants 0 and 1.
    */
    /**
    * warningIconLambda and warningIconButtonLambda both draw the warning icon, through two
    * separate singletons.
    */
    /**
    * Used as the label of TextContentLambda variant 0.
    */
    @JvmField
    val primaryButtonLambda = ButtonLabelContent.secondaryButtonText
    @JvmField
    val secondaryButtonLambda = ButtonLabelContent.cancelButtonText
    @JvmField
    val tertiaryButtonLambda = ButtonLabelContent.deleteButtonText
    @JvmField
    val outlinedButtonLambda = ButtonLabelContent.loginButtonText
    @JvmField
    val errorButtonLambda = DialogSlotContent.androidVersionNoticeSlot
    @JvmField
    val cancelButtonLambda = DialogSlotContent.fallbackTextSlot
    @JvmField
    val confirmButtonLambda = ButtonLabelContent.logoutButtonText
    @JvmField
    val dismissButtonLambda = ButtonLabelContent.doneButtonText
    @JvmField
    val warningIconLambda = WarningIconContentAlt.INSTANCE
    @JvmField
    val retryButtonLambda = DialogSlotContent.permissionTextSlot
    @JvmField
    val skipButtonLambda = DialogSlotContent.androidVersionTextSlot
    @JvmField
    val nextButtonLambda = ButtonLabelContent.dismissButtonText
    @JvmField
    val backButtonLambda = ButtonLabelContent.confirmButtonText
    @JvmField
    val warningIconButtonLambda = WarningIconContent.INSTANCE
}
