package app.action

/**
 * A shared callback of several screens, told apart by [kind]. Kind 18, the one the settings home
 * passes (onShowSelectLockScreenTypeDialog) and the dialogs' dismiss handlers, does nothing.
 */
class DefaultValueProvider(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
