package app.ui

import androidx.compose.animation.AnimationModifierKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.ContentColorKt
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.window.DialogProperties
import app.action.DefaultValueProvider
import app.action.TrackedClickAction
import app.compose.ComposeUtils
import app.theme.AppTypography
import app.ui.compose2.DialogComposables
import app.ui.compose2.EmptyDefaults
import java.util.Locale

/**
 * Login screen body, invoked with the surrounding inner padding. It keeps no text state of its
 * own. Email and password are shown exactly as passed in, and typed text appears only once the
 * caller feeds the values from onEmailChanged and onPasswordChanged back into a new instance.
 */
class LoginScreen(
    val loginState: EmptyDefaults,
    val label: String?,
    val email: String,
    val onEmailChanged: (String) -> Unit,
    val passwordFocusRequester: FocusRequester,
    val password: String,
    val onPasswordChanged: (String) -> Unit,
    val onLoginClick: () -> Unit,
    val loginEnabled: Boolean,
    val onForgotPasswordClick: () -> Unit,
    val onSignUpClick: () -> Unit
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        if (((if ((changed and 6) == 0) changed or (if (composer.I(innerPadding)) 4 else 2) else changed) and 0x13) == 18 && composer.s()) {
            composer.u()
        } else {
            val emptyModifier = Modifier
            // innerPadding is applied only to the outermost column, and every nested row and
            // column starts from the bare Modifier.
            val paddedModifier = PaddingKt.e(SizeKt.c, innerPadding)
            val centerHorizontally = Alignment.Companion.m
            val verticalArrangement = Arrangement.h
            // outer column
            composer.e(-483455358)
            val columnPolicy = ColumnKt.a(verticalArrangement, centerHorizontally, composer)
            composer.e(-1323940314)
            val hash = composer.D()
            val localMap = composer.y()
            val nodeFactory = ComposeUiNode.Companion.b
            val columnContent = LayoutKt.c(paddedModifier)
            // Every layout below repeats this sequence: applier check, node step, measure policy,
            // local map, key hash and startContent. Keep the same order when adding a layout.
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.a(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.f
            Updater.a(composer, localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The key hash is written only when composer.m() is true or the stored value differs
            // from hash, so an unchanged hash causes no write.
            if (composer.m() || composer.f() != hash) {
                ComposeUtils.updateKeyHash(hash, composer, hash, setCompositeKeyHash)
            }
            ComposeUtils.startContent(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
            // outer row
            composer.e(693286680)
            val startArrangement = Arrangement.a
            val centerVertically = Alignment.Companion.i
            val rowPolicy = RowKt.a(startArrangement, centerVertically, composer)
            composer.e(-1323940314)
            val rowHash = composer.D()
            val rowLocalMap = composer.y()
            val rowContent = LayoutKt.c(emptyModifier)
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            Updater.a(composer, rowPolicy, setMeasurePolicy)
            Updater.a(composer, rowLocalMap, setLocalMap)
            if (composer.m() || composer.f() != rowHash) {
                ComposeUtils.updateKeyHash(rowHash, composer, rowHash, setCompositeKeyHash)
            }
            ComposeUtils.startContent(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
            // Shared 8f gap used by the form column's spaced arrangement and by the spacers after
            // the email and password rows. The title is followed by a 24f spacer instead.
            val spacing = 8f
            val spacedAlignment = Alignment.Companion.j
            val spacedArrangement = Arrangement.k(spacing, spacedAlignment)
            // form column
            composer.e(-483455358)
            val horizontalAlignment = Alignment.Companion.l
            val formPolicy = ColumnKt.a(spacedArrangement, horizontalAlignment, composer)
            composer.e(-1323940314)
            val formHash = composer.D()
            val formLocalMap = composer.y()
            val formContent = LayoutKt.c(emptyModifier)
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            Updater.a(composer, formPolicy, setMeasurePolicy)
            Updater.a(composer, formLocalMap, setLocalMap)
            if (composer.m() || composer.f() != formHash) {
                ComposeUtils.updateKeyHash(formHash, composer, formHash, setCompositeKeyHash)
            }
            ComposeUtils.startContent(0, formContent, SkippableUpdater(composer), composer, 2058660585)
            // title row
            val fullWidth = SizeKt.e(emptyModifier, 1.0f)
            val centerArrangement = Arrangement.e
            composer.e(693286680)
            val titleRowPolicy = RowKt.a(centerArrangement, centerVertically, composer)
            composer.e(-1323940314)
            val titleRowHash = composer.D()
            val titleRowLocalMap = composer.y()
            val titleRowContent = LayoutKt.c(fullWidth)
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            Updater.a(composer, titleRowPolicy, setMeasurePolicy)
            Updater.a(composer, titleRowLocalMap, setLocalMap)
            if (composer.m() || composer.f() != titleRowHash) {
                ComposeUtils.updateKeyHash(titleRowHash, composer, titleRowHash, setCompositeKeyHash)
            }
            ComposeUtils.startContent(0, titleRowContent, SkippableUpdater(composer), composer, 2058660585)
            composer.e(-1036140115)
            // The literal title is used only when the default locale equals Locale.KOREAN, and
            // every other locale reads the string resource. The check runs on each pass through
            // this body, so a locale change shows up on the next run.
            val title = if (Locale.getDefault() == Locale.KOREAN)
                "이메일 로그인" else StringResources_androidKt.a(2131951889, composer)
            composer.G()
            TextKt.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.title, composer, 0,
                    1572864, 65534)
            androidx.compose.foundation.gestures.a_2.w(composer)
            SpacerKt.a(composer, SizeKt.g(emptyModifier, 24f))
            // email row
            composer.e(693286680)
            val emailRowPolicy = RowKt.a(startArrangement, centerVertically, composer)
            composer.e(-1323940314)
            val emailRowHash = composer.D()
            val emailRowLocalMap = composer.y()
            val emailRowContent = LayoutKt.c(emptyModifier)
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            Updater.a(composer, emailRowPolicy, setMeasurePolicy)
            Updater.a(composer, emailRowLocalMap, setLocalMap)
            if (composer.m() || composer.f() != emailRowHash) {
                ComposeUtils.updateKeyHash(emailRowHash, composer, emailRowHash, setCompositeKeyHash)
            }
            ComposeUtils.startContent(0, emailRowContent, SkippableUpdater(composer), composer, 2058660585)
            composer.e(-1036124079)
            var cachedEmailModifier = composer.f()
            val empty = Composer.Companion.a
            if (cachedEmailModifier === empty) {
                // Built once for this slot and reused afterwards, so later edits to this chain,
                // such as the 16f padding value, apply only when the slot is `empty` again.
                cachedEmailModifier = PaddingKt.h(AnimationModifierKt.a(SizeKt.e(emptyModifier, 1.0f)), 16f, 0.0f, 2)
                composer.C(cachedEmailModifier)
            }
            val emailModifier = cachedEmailModifier as Modifier
            composer.G()
            val fieldTextStyle = AppTypography.fieldText
            val emailKeyboardOptions = KeyboardOptions.a(6, 6, 19)
            composer.e(-1036083778)
            var cachedNextAction = composer.f()
            val focusRequester = this.passwordFocusRequester
            if (cachedNextAction === empty) {
                // Built only while the slot holds `empty` and never compared against
                // passwordFocusRequester afterwards, so the action keeps the requester it was
                // first created with.
                cachedNextAction = FocusRequestAction(focusRequester, 0)
                composer.C(cachedNextAction)
            }
            @Suppress("UNCHECKED_CAST")
            val nextAction = cachedNextAction as (Any?) -> Unit
            composer.G()
            // Only the second handler slot of KeyboardActions is filled, with nextAction, and the
            // other handlers stay null.
            val emailKeyboardActions = KeyboardActions(null, nextAction, null, 59)
            val error = this.label
            // The error state and the supporting text both follow label. A null label gives a
            // plain field, and any non-null label marks the field in error and is handed to
            // ErrorTextContent for display under it.
            val isError = error != null
            val supportingText = if (error != null) ComposableLambdaKt.b(composer, 988949332, ErrorTextContent(error, 0)) else null
            val highlightColor = ColorKt.c(4278891231L)
            val labelColor = ColorKt.c(4278891231L)
            val borderColor = ColorKt.c(4278891231L)
            // Highlight, border, label and the selection handle all take the same color value, and
            // the selection background is derived from it with 0.4f. The password field repeats
            // this setup, so changing the color means changing every ColorKt.c(4278891231L) here.
            val emailColors = OutlinedTextFieldDefaults.c(0L, 0L, 0L, 0L, highlightColor,
                    TextSelectionColors(ColorKt.c(4278891231L), Color.b(0.4f, ColorKt.c(4278891231L))), borderColor, 0L, labelColor,
                    0L, 0L, 0L, 0L, 0L, composer, 2139091711, 4095)
            val emailLabel = LoginScreenLambdas.emailLabel
            val emailIcon = LoginScreenLambdas.emailIcon
            OutlinedTextFieldKt.b(email, this.onEmailChanged, emailModifier, false, false, fieldTextStyle, emailLabel, null, emailIcon, null, null, null, supportingText, isError,
                    null, emailKeyboardOptions, emailKeyboardActions, true, 0, 0, null, null, emailColors, composer, 102433152, 12582912, 0, 3952280)
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            SpacerKt.a(composer, SizeKt.g(emptyModifier, spacing))
            // password row
            composer.e(693286680)
            val passwordRowPolicy = RowKt.a(startArrangement, centerVertically, composer)
            composer.e(-1323940314)
            val passwordRowHash = composer.D()
            val passwordRowLocalMap = composer.y()
            val passwordRowContent = LayoutKt.c(emptyModifier)
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            Updater.a(composer, passwordRowPolicy, setMeasurePolicy)
            Updater.a(composer, passwordRowLocalMap, setLocalMap)
            if (composer.m() || composer.f() != passwordRowHash) {
                ComposeUtils.updateKeyHash(passwordRowHash, composer, passwordRowHash, setCompositeKeyHash)
            }
            ComposeUtils.startContent(0, passwordRowContent, SkippableUpdater(composer), composer, 2058660585)
            // This is the same requester instance the email field's keyboard action was built
            // with, and the two must stay in step.
            val passwordFocusModifier = SizeKt.e(FocusRequesterModifierKt.a(emptyModifier, focusRequester), 1.0f)
            val padding = 16f
            // Rebuilt on every run, unlike the cached email modifier. The 16f value is shared with
            // the email field, the button column and all four sides of the login button content.
            val passwordModifier = PaddingKt.h(passwordFocusModifier, padding, 0.0f, 2)
            val transformation = PasswordVisualTransformation()
            val passwordKeyboardOptions = KeyboardOptions.a(7, 0, 25)
            val passwordHighlightColor = ColorKt.c(4278891231L)
            val passwordLabelColor = ColorKt.c(4278891231L)
            val passwordBorderColor = ColorKt.c(4278891231L)
            val passwordColors = OutlinedTextFieldDefaults.c(0L, 0L, 0L, 0L, passwordHighlightColor,
                    TextSelectionColors(ColorKt.c(4278891231L), Color.b(0.4f, ColorKt.c(4278891231L))), passwordBorderColor, 0L, passwordLabelColor,
                    0L, 0L, 0L, 0L, 0L, composer, 2139091711, 4095)
            val passwordLabel = LoginScreenLambdas.passwordLabel
            val passwordIcon = LoginScreenLambdas.passwordIcon
            // The password field never shows an error or supporting text. It masks input with
            // PasswordVisualTransformation and passes no keyboard actions.
            OutlinedTextFieldKt.b(password, this.onPasswordChanged, passwordModifier, false, false, fieldTextStyle, passwordLabel, null, passwordIcon, null, null, null, null, false,
                    transformation, passwordKeyboardOptions, null, true, 0, 0, null, null, passwordColors, composer, 102432768, 12582912, 0,
                    4013720)
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            SpacerKt.a(composer, SizeKt.g(emptyModifier, spacing))
            // button row
            composer.e(693286680)
            val buttonRowPolicy = RowKt.a(startArrangement, centerVertically, composer)
            composer.e(-1323940314)
            val buttonRowHash = composer.D()
            val buttonRowLocalMap = composer.y()
            val buttonRowContent = LayoutKt.c(emptyModifier)
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            Updater.a(composer, buttonRowPolicy, setMeasurePolicy)
            Updater.a(composer, buttonRowLocalMap, setLocalMap)
            if (composer.m() || composer.f() != buttonRowHash) {
                ComposeUtils.updateKeyHash(buttonRowHash, composer, buttonRowHash, setCompositeKeyHash)
            }
            ComposeUtils.startContent(0, buttonRowContent, SkippableUpdater(composer), composer, 2058660585)
            // button column
            val buttonColumnModifier = PaddingKt.h(emptyModifier, padding, 0.0f, 2)
            composer.e(-483455358)
            val buttonColumnPolicy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer)
            composer.e(-1323940314)
            val buttonColumnHash = composer.D()
            val buttonColumnLocalMap = composer.y()
            val buttonColumnContent = LayoutKt.c(buttonColumnModifier)
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            Updater.a(composer, buttonColumnPolicy, setMeasurePolicy)
            Updater.a(composer, buttonColumnLocalMap, setLocalMap)
            if (composer.m() || composer.f() != buttonColumnHash) {
                ComposeUtils.updateKeyHash(buttonColumnHash, composer, buttonColumnHash, setCompositeKeyHash)
            }
            ComposeUtils.startContent(0, buttonColumnContent, SkippableUpdater(composer), composer, 2058660585)
            val buttonModifier = SizeKt.e(emptyModifier, 1.0f)
            val buttonPadding = PaddingValuesImpl(padding, padding, padding, padding)
            val buttonColor = ColorKt.c(4278891231L)
            val loginButtonColors = ButtonDefaults.a(buttonColor, Color.e_2, 0L, 0L, composer, 12)
            composer.e(-1795875029)
            val loginClick = this.onLoginClick
            val loginChanged = composer.I(loginClick)
            var cachedLoginClick = composer.f()
            if (loginChanged || cachedLoginClick === empty) {
                // Rebuilt whenever composer.I(loginClick) is true or the slot is still `empty`, so
                // a new onLoginClick replaces the cached action. The forgot-password and sign-up
                // buttons follow the same rule with their own callbacks and the second arguments 6
                // and 7.
                cachedLoginClick = TrackedClickAction(loginClick, 5)
                composer.C(cachedLoginClick)
            }
            @Suppress("UNCHECKED_CAST")
            val loginAction = cachedLoginClick as () -> Unit
            composer.G()
            val loginContent = LoginScreenLambdas.loginButtonContent
            // loginEnabled reaches only this button. The text fields and the link buttons never
            // receive it.
            ButtonKt.a(loginAction, buttonModifier, this.loginEnabled, null, loginButtonColors, null, null, buttonPadding, null, loginContent, composer, 817889328, 360)
            // links row
            val linksModifier = SizeKt.e(emptyModifier, 1.0f)
            val endArrangement = Arrangement.b
            composer.e(693286680)
            val linksRowPolicy = RowKt.a(endArrangement, centerVertically, composer)
            composer.e(-1323940314)
            val linksRowHash = composer.D()
            val linksRowLocalMap = composer.y()
            val linksRowContent = LayoutKt.c(linksModifier)
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            Updater.a(composer, linksRowPolicy, setMeasurePolicy)
            Updater.a(composer, linksRowLocalMap, setLocalMap)
            if (composer.m() || composer.f() != linksRowHash) {
                ComposeUtils.updateKeyHash(linksRowHash, composer, linksRowHash, setCompositeKeyHash)
            }
            ComposeUtils.startContent(0, linksRowContent, SkippableUpdater(composer), composer, 2058660585)
            composer.e(-1853186153)
            val forgotClick = this.onForgotPasswordClick
            val forgotChanged = composer.I(forgotClick)
            var cachedForgotClick = composer.f()
            if (forgotChanged || cachedForgotClick === empty) {
                cachedForgotClick = TrackedClickAction(forgotClick, 6)
                composer.C(cachedForgotClick)
            }
            @Suppress("UNCHECKED_CAST")
            val forgotAction = cachedForgotClick as () -> Unit
            composer.G()
            ButtonKt.c(forgotAction, null, false, null,
                    ButtonDefaults.e(0L, (composer.v(ContentColorKt.a) as Color).a, composer, 13), null, null, null,
                    null, LoginScreenLambdas.forgotPasswordButtonContent, composer, 805306368, 494)
            // Five repetitions of the G, H, G, G sequence that ends the email and password rows,
            // one for each layout still open inside the outer column: links row, button column,
            // button row, form column and outer row. The footer row below therefore sits directly
            // in the outer column. Adding or removing a nested layout above needs a matching
            // change in this count.
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            // footer row
            composer.e(693286680)
            val footerRowPolicy = RowKt.a(startArrangement, spacedAlignment, composer)
            composer.e(-1323940314)
            val footerRowHash = composer.D()
            val footerRowLocalMap = composer.y()
            val footerRowContent = LayoutKt.c(emptyModifier)
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            Updater.a(composer, footerRowPolicy, setMeasurePolicy)
            Updater.a(composer, footerRowLocalMap, setLocalMap)
            if (composer.m() || composer.f() != footerRowHash) {
                ComposeUtils.updateKeyHash(footerRowHash, composer, footerRowHash, setCompositeKeyHash)
            }
            ComposeUtils.startContent(0, footerRowContent, SkippableUpdater(composer), composer, 2058660585)
            TextKt.b(StringResources_androidKt.a(2131952088, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, AppTypography.footnote, composer, 0, 1572864, 65534)
            composer.e(1971429160)
            val signUpClick = this.onSignUpClick
            val signUpChanged = composer.I(signUpClick)
            var cachedSignUpClick = composer.f()
            if (signUpChanged || cachedSignUpClick === empty) {
                cachedSignUpClick = TrackedClickAction(signUpClick, 7)
                composer.C(cachedSignUpClick)
            }
            @Suppress("UNCHECKED_CAST")
            val signUpAction = cachedSignUpClick as () -> Unit
            composer.G()
            ButtonKt.c(signUpAction, null, false, null, ButtonDefaults.e(0L, ColorKt.c(4278891231L), composer, 13), null, null,
                    null, null, LoginScreenLambdas.signUpButtonContent, composer, 805306368, 494)
            androidx.compose.foundation.gestures.a_2.C(composer)
            // Emitted after the footer on every run while loginState.isDialogShown() is true, and
            // no longer emitted on the first run where it returns false.
            if (loginState.isDialogShown()) {
                val properties = DialogProperties(4)
                DialogComposables.alertDialog(DefaultValueProvider(18), LoginScreenLambdas.dialogConfirmButton, LoginScreenLambdas.dialogDismissButton, null, null, null,
                        LoginScreenLambdas.dialogText, properties, false, composer, 14156214, 312)
            }
        }
    }
}
