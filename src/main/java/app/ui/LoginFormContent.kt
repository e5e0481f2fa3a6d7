package app.ui

import androidx.compose.animation.AnimationModifierKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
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
import app.compose.ComposeUtils

/**
 * Form body for a padding-taking slot: a column holding a spacer, a title row, a description row,
 * a spacer, the email row, a 4f spacer and the password row. All values are fixed at construction,
 * so new email or password text needs a new instance. The one focusRequester is shared by the
 * email keyboard action and the password field.
 */
class LoginFormContent(
    private val errorMessage: String?,
    private val email: String,
    private val onEmailChange: (String) -> Unit,
    private val focusRequester: FocusRequester,
    private val password: String,
    private val onPasswordChange: (String) -> Unit
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1–2 of changed carry the state of innerPadding. When both are clear, they are
        // filled with 4 or 2 from composer.I(innerPadding).
        if ((dirty and 0x6) == 0) {
            dirty = dirty or
                if (composer.I(innerPadding))
                    4
                else
                    2
        }
        if ((dirty and 0x13) == 0x12 && composer.s()) {
            composer.u()
        } else {
            val companion = Modifier.Companion
            val modifier = PaddingKt.h(
                PaddingKt.e(SizeKt.c, innerPadding),
                16f,
                0f,
                2
            )
            composer.e(-483455358)
            val measurePolicy = ColumnKt.a(
                Arrangement.c,
                Alignment.Companion.l,
                composer
            )
            composer.e(-1323940314)
            val compositeKeyHash = composer.D()
            val localMap = composer.y()
            val factory = ComposeUiNode.Companion.b
            val columnContent = LayoutKt.c(modifier)
            if (composer.t() !is Applier<*>)
                ComposablesKt.c()
            composer.r()
            // The same composer.m() result chooses between z(factory) and A() here, and also
            // forces the key hash write below.
            if (composer.m()) {
                composer.z(factory)
            } else {
                composer.A()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.a(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.f
            Updater.a(composer, localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // On later passes the hash is written only if the stored value differs from
            // compositeKeyHash, so an unchanged hash skips u().
            if (composer.m() || composer.f() != compositeKeyHash) {
                ComposeUtils.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeUtils.w(
                0,
                columnContent,
                SkippableUpdater(composer),
                composer,
                2058660585
            )
            // The 8f is shared by the spacer above the title and the one below the description.
            // Changing it moves both.
            val verticalPadding = 8f
            SpacerKt.a(
                composer,
                PaddingKt.h(
                    companion,
                    0f,
                    verticalPadding,
                    1
                )
            )

            // Title row
            composer.e(693286680)
            // All four rows reuse this arrangement and alignment, and the factory and setters from
            // the column. A row with different alignment needs its own values rather than edits
            // here.
            val horizontalArrangement = Arrangement.a
            val verticalAlignment = Alignment.Companion.i
            val titleRowPolicy = RowKt.a(
                horizontalArrangement,
                verticalAlignment,
                composer
            )
            composer.e(-1323940314)
            val titleRowKeyHash = composer.D()
            val titleRowLocalMap = composer.y()
            val titleRowContent = LayoutKt.c(companion)
            if (composer.t() !is Applier<*>)
                ComposablesKt.c()
            composer.r()
            if (composer.m()) {
                composer.z(factory)
            } else {
                composer.A()
            }
            Updater.a(composer, titleRowPolicy, setMeasurePolicy)
            Updater.a(composer, titleRowLocalMap, setLocalMap)
            if (composer.m() || composer.f() != titleRowKeyHash) {
                ComposeUtils.u(titleRowKeyHash, composer, titleRowKeyHash, setCompositeKeyHash)
            }
            ComposeUtils.w(
                0,
                titleRowContent,
                SkippableUpdater(composer),
                composer,
                2058660585
            )
            val titleModifier = SizeKt.e(companion, 1f)
            TextKt.b(
                StringResources_androidKt.a(
                    2131951783,
                    composer
                ),
                titleModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                MaterialTheme.c(composer).d,
                composer,
                48,
                0,
                65532
            )
            // Each text row closes with this exact G, H, G, G run after its content. A new text
            // row should copy the whole block from e(693286680) to here, not just the TextKt call.
            composer.G()
            composer.H()
            composer.G()
            composer.G()

            // Description row
            composer.e(693286680)
            // Same shape as the title row, but its text passes null for the style where the title
            // uses a theme style.
            val descriptionRowPolicy = RowKt.a(
                horizontalArrangement,
                verticalAlignment,
                composer
            )
            composer.e(-1323940314)
            val descriptionRowKeyHash = composer.D()
            val descriptionRowLocalMap = composer.y()
            val descriptionRowContent = LayoutKt.c(companion)
            if (composer.t() !is Applier<*>)
                ComposablesKt.c()
            composer.r()
            if (composer.m()) {
                composer.z(factory)
            } else {
                composer.A()
            }
            Updater.a(composer, descriptionRowPolicy, setMeasurePolicy)
            Updater.a(composer, descriptionRowLocalMap, setLocalMap)
            if (composer.m() || composer.f() != descriptionRowKeyHash) {
                ComposeUtils.u(descriptionRowKeyHash, composer, descriptionRowKeyHash, setCompositeKeyHash)
            }
            ComposeUtils.w(
                0,
                descriptionRowContent,
                SkippableUpdater(composer),
                composer,
                2058660585
            )
            val descriptionModifier = SizeKt.e(companion, 1f)
            TextKt.b(
                StringResources_androidKt.a(
                    2131951782,
                    composer
                ),
                descriptionModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                48,
                0,
                131068
            )
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            SpacerKt.a(
                composer,
                PaddingKt.h(
                    companion,
                    0f,
                    verticalPadding,
                    1
                )
            )

            // Email row
            composer.e(693286680)
            val emailRowPolicy = RowKt.a(
                horizontalArrangement,
                verticalAlignment,
                composer
            )
            composer.e(-1323940314)
            val emailRowKeyHash = composer.D()
            val emailRowLocalMap = composer.y()
            val emailRowContent = LayoutKt.c(companion)
            if (composer.t() !is Applier<*>)
                ComposablesKt.c()
            composer.r()
            if (composer.m()) {
                composer.z(factory)
            } else {
                composer.A()
            }
            Updater.a(composer, emailRowPolicy, setMeasurePolicy)
            Updater.a(composer, emailRowLocalMap, setLocalMap)
            if (composer.m() || composer.f() != emailRowKeyHash) {
                ComposeUtils.u(emailRowKeyHash, composer, emailRowKeyHash, setCompositeKeyHash)
            }
            ComposeUtils.w(
                0,
                emailRowContent,
                SkippableUpdater(composer),
                composer,
                2058660585
            )
            // Unlike the password field, the email field has no focus requester, so keyboard focus
            // can be sent to the password field but not back.
            val emailModifier = AnimationModifierKt.a(SizeKt.e(companion, 1f))
            val emailKeyboardOptions = KeyboardOptions.a(
                6,
                6,
                19
            )
            // Remembered keyboard action bound to the password field's focus requester
            composer.e(-1459400096)
            // The action is built only when the stored slot value equals Composer.Companion.a.
            // After that it is reused, so a different focusRequester passed to a later instance at
            // this position does not replace the one captured first.
            var focusAction = composer.f()
            if (focusAction == Composer.Companion.a) {
                focusAction = PasswordFocusAction(focusRequester, 1)
                composer.C(focusAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onFocusPassword = focusAction as (KeyboardActionScope) -> Unit
            composer.G()
            // Only the second slot gets an action. The email field is the only one with keyboard
            // actions, and the password field passes null.
            val keyboardActions = KeyboardActions(null, onFocusPassword, null, 59)
            // Any non-null message, including an empty one, puts the email field into its error
            // state. Only null clears it.
            val isError = errorMessage != null
            // The error text hangs under the email field only. The password field passes null
            // supporting text and false for isError, so errors never show there.
            val supportingText: ComposableLambdaImpl? = if (errorMessage != null) ComposableLambdaKt.b(
                composer,
                -428287764,
                TextContent(errorMessage, 1)
            ) else null
            // The same colour literal is repeated ten times: cursor, border, label and both
            // selection colours in each field. Changing it in one place leaves the two fields
            // mismatched.
            val emailCursorColor = ColorKt.c(4278891231L)
            val emailFocusedLabelColor = ColorKt.c(4278891231L)
            val emailFocusedBorderColor = ColorKt.c(4278891231L)
            val emailColors: TextFieldColors = OutlinedTextFieldDefaults.c(
                0L,
                0L,
                0L,
                0L,
                emailCursorColor,
                TextSelectionColors(
                    ColorKt.c(4278891231L),
                    Color.b(
                        0.4f,
                        ColorKt.c(4278891231L)
                    )
                ),
                emailFocusedBorderColor,
                0L,
                emailFocusedLabelColor,
                0L,
                0L,
                0L,
                0L,
                0L,
                composer,
                2139091711,
                4095
            )
            // The email text is fully controlled, so the field shows only what onEmailChange feeds
            // back through a new email value.
            OutlinedTextFieldKt.b(
                email,
                onEmailChange,
                emailModifier,
                false,
                false,
                null,
                ComposeLambdaHolder.emailLabel,
                null,
                null,
                null,
                null,
                null,
                supportingText,
                isError,
                null,
                emailKeyboardOptions,
                keyboardActions,
                true,
                0,
                0,
                null,
                null,
                emailColors,
                composer,
                1572864,
                12582912,
                0,
                3952568
            )
            androidx.compose.foundation.gestures.a_2.w(composer)
            SpacerKt.a(
                composer,
                PaddingKt.h(
                    companion,
                    0f,
                    4f,
                    1
                )
            )

            // Password row
            composer.e(693286680)
            val passwordRowPolicy = RowKt.a(
                horizontalArrangement,
                verticalAlignment,
                composer
            )
            composer.e(-1323940314)
            val passwordRowKeyHash = composer.D()
            val passwordRowLocalMap = composer.y()
            val passwordRowContent = LayoutKt.c(companion)
            if (composer.t() !is Applier<*>)
                ComposablesKt.c()
            composer.r()
            if (composer.m()) {
                composer.z(factory)
            } else {
                composer.A()
            }
            Updater.a(composer, passwordRowPolicy, setMeasurePolicy)
            Updater.a(composer, passwordRowLocalMap, setLocalMap)
            if (composer.m() || composer.f() != passwordRowKeyHash) {
                ComposeUtils.u(passwordRowKeyHash, composer, passwordRowKeyHash, setCompositeKeyHash)
            }
            ComposeUtils.w(
                0,
                passwordRowContent,
                SkippableUpdater(composer),
                composer,
                2058660585
            )
            // Attaching focusRequester here is what lets the email field's action land on this
            // field. Without it the requester is bound to no field in this form.
            val passwordModifier = SizeKt.e(FocusRequesterModifierKt.a(companion, focusRequester), 1f)
            // A new PasswordVisualTransformation is made on every pass rather than kept.
            val passwordTransformation = PasswordVisualTransformation()
            val passwordKeyboardOptions = KeyboardOptions.a(
                7,
                0,
                25
            )
            val passwordCursorColor = ColorKt.c(4278891231L)
            val passwordFocusedLabelColor = ColorKt.c(4278891231L)
            val passwordFocusedBorderColor = ColorKt.c(4278891231L)
            val passwordColors: TextFieldColors = OutlinedTextFieldDefaults.c(
                0L,
                0L,
                0L,
                0L,
                passwordCursorColor,
                TextSelectionColors(
                    ColorKt.c(4278891231L),
                    Color.b(
                        0.4f,
                        ColorKt.c(4278891231L)
                    )
                ),
                passwordFocusedBorderColor,
                0L,
                passwordFocusedLabelColor,
                0L,
                0L,
                0L,
                0L,
                0L,
                composer,
                2139091711,
                4095
            )
            OutlinedTextFieldKt.b(
                password,
                onPasswordChange,
                passwordModifier,
                false,
                false,
                null,
                ComposeLambdaHolder.passwordLabel,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                passwordTransformation,
                passwordKeyboardOptions,
                null,
                true,
                0,
                0,
                null,
                null,
                passwordColors,
                composer,
                1572864,
                12582912,
                0,
                4014008
            )
            androidx.compose.foundation.gestures.a_2.C(composer)
        }
    }
}
