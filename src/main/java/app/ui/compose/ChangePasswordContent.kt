/*
 * Adds a password-change form to a lazy list as four keyed items in a fixed order. Each item
 * builds a component object and invokes it on the item scope, and two shared FocusRequesters chain
 * each field to the next.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * The unchecked-cast warning comes from the two focus-state casts from MutableState<Boolean> to
 * MutableState<Any?> in invoke.
 */
@Suppress("UNCHECKED_CAST")
class ChangePasswordContent(
    private val currentPassword: () -> String,
    private val onCurrentPasswordChange: (String) -> Unit,
    private val isCurrentPasswordFocused: MutableState<Boolean>,
    private val newPasswordFocusRequester: FocusRequester,
    private val newPassword: () -> String,
    private val onNewPasswordChange: (String) -> Unit,
    private val isNewPasswordFocused: MutableState<Boolean>,
    private val newPasswordForConfirmFocusRequester: FocusRequester,
    private val newPasswordForConfirm: () -> String,
    private val canChangePassword: () -> Boolean,
    private val onNewPasswordForConfirmChange: (String) -> Unit,
    private val onClickChangePassword: () -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Implementing (LazyListScope) -> Unit lets an instance stand in for a lazy-list content
     * lambda. The call order here is the on-screen order, and the string keys identify items
     * across recompositions.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "currentPassword") {
            // Receives newPasswordFocusRequester, the requester the next item registers, so focus
            // can move from here to the new-password field.
            IconButtonContent(
                textProvider = currentPassword,
                onValueChange = onCurrentPasswordChange,
                focusState = isCurrentPasswordFocused as MutableState<Any?>,
                focusRequester = newPasswordFocusRequester
            )(this)
        }
        scope.item(key = "newPassword") {
            // Registers newPasswordFocusRequester and points on to
            // newPasswordForConfirmFocusRequester, which the confirmation item registers.
            ConfirmPasswordField(
                focusRequester = newPasswordFocusRequester,
                textProvider = newPassword,
                onValueChange = onNewPasswordChange,
                focusState = isNewPasswordFocused as MutableState<Any?>,
                nextFocusRequester = newPasswordForConfirmFocusRequester
            )(this)
        }
        scope.item(key = "newPasswordForConfirm") {
            PasswordFieldItem(
                focusRequester = newPasswordForConfirmFocusRequester,
                valueProvider = newPasswordForConfirm,
                textProvider = newPasswordForConfirm,
                busyProvider = canChangePassword,
                onValueChange = onNewPasswordForConfirmChange,
                busyState = isCurrentPasswordFocused,
                loadingState = isNewPasswordFocused,
            )(this)
        }
        scope.item(key = "changePassword") {
            // The button's enabled state comes from the canChangePassword provider.
            ButtonItem(
                enabledProvider = canChangePassword,
                onClick = onClickChangePassword
            )(this)
        }
    }
}
